/*
 * Handles a tap on a zone tab in ZoneAllFragment by marking that tab selected, switching the pager
 * to the same index and smooth-scrolling the tab list to it. The tab list and the pager pages must
 * therefore be in the same order.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import scroll.ItemSmoothScroller;

public final class ZoneFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ZoneAllFragment fragment;

    public ZoneFragmentItemClickListener(ZoneAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter ba, View view, int position) {
        ZoneAllFragment.selectZone(fragment, position);
        // Uses the one-argument setCurrentItem, so the page change can animate.
        fragment.pager.setCurrentItem(position);
        ItemSmoothScroller scroller = new ItemSmoothScroller(fragment.recycler.getContext(), 0);
        scroller.setTargetPosition(position);
        fragment.layoutManager.startSmoothScroll(scroller);
    }
}
