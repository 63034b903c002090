/*
 * Handles taps on child views inside a goods row of HomeList2View. The add button opens a
 * GoodsAddPop built from the row's goods, and the row layout opens the goods detail screen. The
 * row's Goods is found by indexing view.goodsList with the adapter position.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;
import com.ralvotro.angpai.tools.item.pop.GoodsAddPop;

public final class HomeButTjChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final HomeList2View view;

    public HomeButTjChildClickListener(HomeList2View view) {
        this.view = view;
    }

    @Override public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        Goods goods = view.goodsList.get(position);
        switch (v.getId()) {
            case R.id.home_but_add:
                // The constant 1 goes to GoodsAddPop unchanged, and buildPopBean derives the
                // popup's data from the Goods.
                new GoodsAddPop(view.getContext(), 1, GoodsAddPop.buildPopBean(goods)).show();
                break;
            case R.id.home_but_lyout:
                // An id of 0 gives no record to open, so a long toast is shown and the method
                // returns before the detail screen. Child ids not listed in the switch do nothing.
                if (goods.getId() == 0) {
                    CmToast.showLong(view.getContext(), "未查询到商品信息");
                    return;
                }
                GoodsDetailActivity.start(view.getContext(), goods.getId());
                break;
        }
    }

}
