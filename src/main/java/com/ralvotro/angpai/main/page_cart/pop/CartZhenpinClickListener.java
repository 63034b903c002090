/*
 * Debounced click handler for the gift-adding popup. Type 0 checks that a gift bean is selected
 * and that its quantity and price are not zero, then submits the add-gift request. Any other type
 * focuses the search field and shows the keyboard. The pop's bean is set by
 * CartZhenpinItemChildClickListener when a row is checked.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.cart_bean.CartZhepBean;
import com.ralvotro.angpai.tools.SingleClickListener;
import toast.ToastUtils;

public final class CartZhenpinClickListener extends SingleClickListener {

    public final int type;
    public final CartZhenpinPop pop;

    public CartZhenpinClickListener(CartZhenpinPop pop, int type) {
        super();
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                try {
                    CartZhepBean buildBean = pop.bean;
                    if (buildBean == null) {
                        ToastUtils.show("请选择赠品");
                        return;
                    }
                    // Each check returns right after its toast, so only the first missing value is
                    // reported. Only exactly zero is rejected here.
                    if (buildBean.zpEdtNum == 0) {
                        ToastUtils.show("请输入赠品数量");
                        return;
                    }
                    if (buildBean.zpEdtPrice == 0) {
                        ToastUtils.show("请输入赠品价格");
                        return;
                    }
                    // The server response is handled by CartZhenpinAddCallback. Any exception in this
                    // block is only logged, so the user sees no message.
                    CommonApi.buildAddCartZhenpinApi(buildBean.getGoods_id(), buildBean.zpEdtNum, buildBean.zpEdtPrice).submit(new CartZhenpinAddCallback(pop));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            default:
                CartZhenpinPop.focusAndShowKeyboard(pop, pop.searchView.getEdtView());
                break;
        }
    }

}
