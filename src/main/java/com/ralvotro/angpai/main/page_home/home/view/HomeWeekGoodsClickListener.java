/*
 * Opens the goods detail screen for a goods item tapped in HomeWeekView, using the id read from
 * view.goodsList at the adapter position.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

public final class HomeWeekGoodsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeWeekView view;

    public HomeWeekGoodsClickListener(HomeWeekView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // HomeWeekTabClickListener replaces goodsList when the tab changes, so position indexes
        // the current tab's list.
        GoodsDetailActivity.start(view.getContext(), view.goodsList.get(position).id);
    }

}
