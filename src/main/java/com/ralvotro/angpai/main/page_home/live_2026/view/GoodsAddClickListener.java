/*
 * Opens the add-to-cart pop-up for the goods bound to a LiveGoodsShowView. It stores the pop-up on
 * the view as addPop and routes the pop-up's change event to a goods list reset.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.view.View;

import com.ralvotro.angpai.bean.live_bean.LiveGoods;
import com.ralvotro.angpai.main.page_home.live_2026.pop.Live06GoodsAddPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class GoodsAddClickListener extends SingleClickListener {
    public final LiveGoodsShowView goodsView;

    public GoodsAddClickListener(LiveGoodsShowView view) {
        this.goodsView = view;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        LiveGoods goods = goodsView.goods;
        // With no goods bound there is nothing to add, so the click is ignored.
        if (goods == null) {
            return;
        }
        // A cart basket status of 1 or 2 skips the pop-up; any other value, such as 0, opens it.
        if (goods.getCartBasketStatus() == 1 || goodsView.goods.getCartBasketStatus() == 2) {
            return;
        }

        // 添加到购物车
        goodsView.addPop = new Live06GoodsAddPop(goodsView.getContext(), goodsView.goods);
        // 刷新列表
        goodsView.addPop.setOnViewChangeListener(new GoodsAddChangeListener(this));
        // The change listener is attached before show, so any change made in the pop-up reaches
        // resetGoodsList.
        goodsView.addPop.show();
    }
}
