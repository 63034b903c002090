/*
 * Click handler for a CartAboveView whose constructor code picks the action: 0 opens
 * FanliCoudanListActivity, 1 opens GoodsListActivity titled "全部商品" with empty GoodsWords, and any
 * other code shows a GoodsButPop describing the view's selected zhmz entry.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.content.Context;
import android.view.View;

import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg;
import com.ralvotro.angpai.main.page_home.fanli_list.FanliCoudanListActivity;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_home.zone_all.pop.GoodsButPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class CartAboveClickListener extends SingleClickListener {
    public final int type;
    public final CartAboveView view;

    public CartAboveClickListener(CartAboveView cartAboveView, int i) {
        this.type = i;
        this.view = cartAboveView;
    }

    @Override // com.ralvotro.angpai.tools.SingleClickListener
    public final void onNoDoubleClick(View view) {
        CartAboveView cartAboveView = this.view;
        switch (this.type) {
            case 0:
                Context context = cartAboveView.getContext();
                int i = FanliCoudanListActivity.DEFAULT_STATE;
                com.fuiou.pay.lib.bank.activity.a_2.s(context, FanliCoudanListActivity.class);
                return;
            case 1:
                GoodsWords goodsWords = new GoodsWords();
                GoodsListActivity.start(cartAboveView.getContext(), "全部商品", goodsWords);
                return;
            // Any code other than 0 or 1 lands here; with no selectedZhmz the click does nothing.
            default:
                if (cartAboveView.selectedZhmz != null) {
                    GoodsInfoMsg goodsInfoMsg = new GoodsInfoMsg();
                    // The popup gets a GoodsInfoMsg with lable "-1" and the selected entry's
                    // describe text as detail, under popup type 1.
                    goodsInfoMsg.lable = "-1";
                    goodsInfoMsg.detail = cartAboveView.selectedZhmz.describe;
                    new GoodsButPop(cartAboveView.getContext(), 1, new Object[]{goodsInfoMsg}).show();
                    return;
                }
                return;
        }
    }
}
