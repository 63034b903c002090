/*
 * Keeps a zone tab list in step with a ViewPager: when a page is selected, the tab at the same
 * index is marked selected and smooth-scrolled into view. type picks how target is cast: 0 for
 * ZoneAllActivity, 1 for ZoneAllFragment, and any other value for GroupZoneFragment. The
 * scroll-state and scroll-progress callbacks do nothing for any type.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import androidx.viewpager.widget.ViewPager;
import scroll.ItemSmoothScroller;

public final class ZonePageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Must match the runtime class of target, otherwise the cast in onPageSelected throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public ZonePageChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Every branch is empty, so changes of scroll state have no effect.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // The pager has already moved at this point, so only the tab list is updated, unlike the
        // click listeners, which also call setCurrentItem.
        switch (type) {
            case 0: {
                ZoneAllActivity activity = (ZoneAllActivity) target;
                ZoneAllActivity.selectZone(activity, position);
                ItemSmoothScroller scroller = new ItemSmoothScroller(activity.zoneRecycler.getContext(), 0);
                scroller.setTargetPosition(position);
                activity.layoutManager.startSmoothScroll(scroller);
                break;
            }
            case 1: {
                ZoneAllFragment fragment = (ZoneAllFragment) target;
                ZoneAllFragment.selectZone(fragment, position);
                ItemSmoothScroller scroller = new ItemSmoothScroller(fragment.recycler.getContext(), 0);
                scroller.setTargetPosition(position);
                fragment.layoutManager.startSmoothScroll(scroller);
                break;
            }
            // Reached for every type other than 0 and 1, for example 2.
            default: {
                GroupZoneFragment fragment2 = (GroupZoneFragment) target;
                GroupZoneFragment.selectZone(fragment2, position);
                ItemSmoothScroller scroller = new ItemSmoothScroller(fragment2.recycler.getContext(), 0);
                scroller.setTargetPosition(position);
                fragment2.layoutManager.startSmoothScroll(scroller);
                break;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Every branch is empty, so scroll offsets are ignored.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    private void onScrollProgress(float offset, int position, int pixels) {

    }

    private void onScrollOffset(float offset, int position, int pixels) {

    }

    private void onScrollEnd(float offset, int position, int pixels) {

    }

    private void onStateIdle(int position) {

    }

    private void onStateDragging(int position) {

    }

    private void onStateSettling(int position) {

    }

}
