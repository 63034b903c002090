/*
 * Opens the goods detail screen for one goods tile in HomeNewBrandView. The goods and a caseId are
 * fixed at construction. Every caseId, 0 through 2 or any other, runs the same
 * GoodsDetailActivity.start call with goods.id, so the caseId does not change the result.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.ralvotro.angpai.bean.home_bean.HomeXGoods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class HomeNewBrandGoodsClickHandler extends SingleClickListener {

    public final HomeNewBrandView view;
    public final HomeXGoods goods;
    public final int caseId;

    public HomeNewBrandGoodsClickHandler(HomeNewBrandView view, HomeXGoods goods, int caseId) {
        this.caseId = caseId;
        this.view = view;
        this.goods = goods;
    }

    @Override public final void onNoDoubleClick(View v) {
        switch (caseId) {
            case 0:
                // goods is final and set for each handler, so the id opened is the one given when
                // the listener was attached.
                GoodsDetailActivity.start(view.getContext(), goods.id);
                break;
            case 1:
                GoodsDetailActivity.start(view.getContext(), goods.id);
                break;
            case 2:
                GoodsDetailActivity.start(view.getContext(), goods.id);
                break;
            default:
                GoodsDetailActivity.start(view.getContext(), goods.id);
                break;
        }
    }

}
