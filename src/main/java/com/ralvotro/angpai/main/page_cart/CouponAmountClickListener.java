/*
 * Click handler that shows the fragment's loading view and asks the server for coupon amounts of
 * the selected goods, or shows a toast when none are selected.
 */
package com.ralvotro.angpai.main.page_cart;

import android.view.View;

import com.ralvotro.angpai.base.dao.CommonApi;
import toast.ToastUtils;

import java.util.ArrayList;

public final class CouponAmountClickListener implements View.OnClickListener {
    public final CartFragment fragment;

    public CouponAmountClickListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CartFragment cartFragment = this.fragment;
        cartFragment.showLoadingView();
        ArrayList selectedChoiceGoods = CartListTool.getSelectedChoiceGoods();
        // With no goods selected, no request is sent: the loading view goes and a toast is shown.
        if (selectedChoiceGoods.size() <= 0) {
            cartFragment.hideLoadingView();
            ToastUtils.show("暂无优惠券详细信息");
        } else {
            // The loading view stays shown here; the response goes to a NewCartFragment$13 built
            // from the same fragment.
            CommonApi.getALlCouponAmount(selectedChoiceGoods).submit(new NewCartFragment$13(cartFragment));
        }
    }
}
