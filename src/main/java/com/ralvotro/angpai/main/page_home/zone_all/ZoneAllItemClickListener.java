/*
 * Handles a tap on a zone tab in ZoneAllActivity by marking that tab selected, switching the pager
 * to the same index and smooth-scrolling the tab list to it. The tab list and the pager pages must
 * therefore be in the same order.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import scroll.ItemSmoothScroller;

public final class ZoneAllItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ZoneAllActivity activity;

    public ZoneAllItemClickListener(ZoneAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter ba, View view, int position) {
        ZoneAllActivity.selectZone(activity, position);
        // Uses the one-argument setCurrentItem, so unlike the initial selection the page change
        // can animate.
        activity.pager.setCurrentItem(position);
        ItemSmoothScroller scroller = new ItemSmoothScroller(activity.zoneRecycler.getContext(), 0);
        scroller.setTargetPosition(position);
        activity.layoutManager.startSmoothScroll(scroller);
    }

}
