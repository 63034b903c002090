/*
 * Selects the zone tab whose id matches the host's apartBean id and brings it into view, for a
 * ZoneAllActivity or a ZoneAllFragment host. It finds the index in the host's titles list and
 * marks that tab with the host's static selectZone. It then moves the pager to that page and
 * smooth-scrolls the tab recycler to the same index. The host's titles, apartBean, pager and
 * layout manager must be set before run is called.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean;

import scroll.ItemSmoothScroller;

/**
 * Type 0 expects a ZoneAllActivity target. Any other type expects a ZoneAllFragment.
 */
public final class ScrollToSelectedRunnable implements Runnable {

    /**
     * Decides how target is cast in run, so it must match target's runtime class or the cast
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ScrollToSelectedRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ZoneAllActivity activity = (ZoneAllActivity) target;
                // Stays at the first tab when apartBean id is 0 or no title matches, and the first
                // match wins if ids repeat; titles with ids [3, 7, 9] and apartBean id 7 give
                // position 1.
                int selectPosition = 0;
                if (activity.apartBean.id != 0) {
                    for (int i = 0; i < activity.titles.size(); i++) {
                        if (((ZoneTitleBean) activity.titles.get(i)).id == activity.apartBean.id) {
                            selectPosition = i;
                            break;
                        }
                    }
                }
                ZoneAllActivity.selectZone(activity, selectPosition);
                // Passing false jumps straight to the page without the slide animation.
                activity.pager.setCurrentItem(selectPosition, false);
                // The tab list is scrolled through the host's layout manager, so that manager must
                // be attached to the recycler whose context is used here.
                ItemSmoothScroller scroller = new ItemSmoothScroller(activity.zoneRecycler.getContext(), 0);
                scroller.setTargetPosition(selectPosition);
                activity.layoutManager.startSmoothScroll(scroller);
                break;
            }
            default: {
                // Same steps as case 0, but reading the fragment's recycler field; every type
                // other than 0 ends up here.
                ZoneAllFragment fragment = (ZoneAllFragment) target;
                int selectPosition2 = 0;
                if (fragment.apartBean.id != 0) {
                    for (int i = 0; i < fragment.titles.size(); i++) {
                        if (((ZoneTitleBean) fragment.titles.get(i)).id == fragment.apartBean.id) {
                            selectPosition2 = i;
                            break;
                        }
                    }
                }
                ZoneAllFragment.selectZone(fragment, selectPosition2);
                fragment.pager.setCurrentItem(selectPosition2, false);
                ItemSmoothScroller scroller = new ItemSmoothScroller(fragment.recycler.getContext(), 0);
                scroller.setTargetPosition(selectPosition2);
                fragment.layoutManager.startSmoothScroll(scroller);
                break;
            }
        }
    }

}
