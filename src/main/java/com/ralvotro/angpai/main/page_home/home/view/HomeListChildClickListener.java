/*
 * Hands every child-view tap in HomeListView rows to the shared GoodsItemGo.onItemChildClick with
 * the view's context, the adapter, the tapped view and position, and null as the last argument.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class HomeListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final HomeListView view;

    public HomeListChildClickListener(HomeListView view) {
        this.view = view;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        GoodsItemGo.onItemChildClick(view.getContext(), adapter, v, position, null);
    }

}
