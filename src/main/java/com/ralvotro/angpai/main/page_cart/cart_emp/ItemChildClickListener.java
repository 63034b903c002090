/*
 * Child-click handler for the recommended goods grid: it hands the adapter, clicked view and
 * position to GoodsItemGo.onItemChildClick, with the fragment's context and a forwarding listener
 * for follow-up callbacks.
 */
package com.ralvotro.angpai.main.page_cart.cart_emp;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CartButFragment fragment;

    public ItemChildClickListener(CartButFragment cartButFragment) {
        this.fragment = cartButFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GoodsItemGo.onItemChildClick(this.fragment.getContext(), baseQuickAdapter, view, i, new ForwardingViewChangeListener(this));
    }
}
