/*
 * Passes child-view clicks on DIY goods rows to GoodsItemGo.onItemChildClick, with the fragment's
 * context, the adapter of the fragment's list view instead of the one handed to the callback, the
 * view, the position and null.
 */
package com.ralvotro.angpai.main.page_home.diy_room;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

/**
 * 商品点击
 */
public final class DiyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final DiyListFragment fragment;

    public DiyItemChildClickListener(DiyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GoodsItemGo.onItemChildClick(fragment.getContext(), fragment.listView.getAdapter(), view, i, null);
    }
}
