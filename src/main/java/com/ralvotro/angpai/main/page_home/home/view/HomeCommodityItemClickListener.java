/*
 * Opens the goods detail screen for a tapped item in HomeCommodityView's bottom list, reading the
 * goods id from bottomItems at the adapter position.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

public final class HomeCommodityItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeCommodityView view;

    public HomeCommodityItemClickListener(HomeCommodityView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // HomeCommodityTabClickListener replaces bottomItems when the tab changes, so position
        // indexes the list of the most recent tab selection.
        GoodsDetailActivity.start(view.getContext(), view.bottomItems.get(position).getId());
    }

}
