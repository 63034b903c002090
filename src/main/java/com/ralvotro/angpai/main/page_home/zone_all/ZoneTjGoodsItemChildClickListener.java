/*
 * Forwards child-view clicks in SpecialZoneFragment's product list to
 * GoodsItemGo.onItemChildClick. It passes the fragment's context, the list's own adapter instead
 * of the adapter argument, and null as the last argument.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class ZoneTjGoodsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final SpecialZoneFragment fragment;

    public ZoneTjGoodsItemChildClickListener(SpecialZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemGo.onItemChildClick(fragment.getContext(), fragment.listView.getAdapter(), view, position, null);
    }
}
