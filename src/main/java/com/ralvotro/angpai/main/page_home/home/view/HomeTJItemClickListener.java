/*
 * Opens the goods detail screen for the item tapped in HomeTJView, reading the id from view.goods
 * at the adapter position.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

public final class HomeTJItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeTJView view;

    public HomeTJItemClickListener(HomeTJView view) {
        this.view = view;
    }

    @Override public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // Position must be within view.goods at the time of the tap.
        GoodsDetailActivity.start(view.getContext(), view.goods.get(position).getId());
    }

}
