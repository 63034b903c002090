package com.ralvotro.angpai.main.page_home.zone_all;

import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean;

import scroll.ItemSmoothScroller;

/**
 * Type 0 expects a ZoneAllActivity$4 target. Any other type expects ZoneAllFragment$4.
 */
public final class ScrollToSelectedRunnable implements Runnable {

    public final int type;
    public final RequestBack target;

    public ScrollToSelectedRunnable(RequestBack target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ZoneAllActivity$4 callback = ((ZoneAllActivity$4) target);
                // Falls back to the first tab when apartBean.id is 0 or no title has that id.
                int selectPosition = 0;
                if (callback.activity.apartBean.id != 0) {
                    // Linear scan in which the first title with a matching id wins.
                    for (int i = 0; i < callback.activity.titles.size(); i++) {
                        if (((ZoneTitleBean) callback.activity.titles.get(i)).id == callback.activity.apartBean.id) {
                            selectPosition = i;
                            break;
                        }
                    }
                }
                ZoneAllActivity.selectZone(callback.activity, selectPosition);
                // Jumps to the page without animation. Only the tab list scrolls smoothly.
                callback.activity.pager.setCurrentItem(selectPosition, false);
                ItemSmoothScroller scroller = new ItemSmoothScroller(callback.activity.zoneRecycler.getContext(), 0);
                scroller.setTargetPosition(selectPosition);
                callback.activity.layoutManager.startSmoothScroll(scroller);
                break;
            }
            default: {
                // Mirrors case 0, using the fragment's titles, pager and recycler.
                ZoneAllFragment$4 callback2 = ((ZoneAllFragment$4) target);
                int selectPosition2 = 0;
                if (callback2.fragment.apartBean.id != 0) {
                    for (int i = 0; i < callback2.fragment.titles.size(); i++) {
                        if (((ZoneTitleBean) callback2.fragment.titles.get(i)).id == callback2.fragment.apartBean.id) {
                            selectPosition2 = i;
                            break;
                        }
                    }
                }
                ZoneAllFragment.selectZone(callback2.fragment, selectPosition2);
                callback2.fragment.pager.setCurrentItem(selectPosition2, false);
                ItemSmoothScroller scroller = new ItemSmoothScroller(callback2.fragment.recycler.getContext(), 0);
                scroller.setTargetPosition(selectPosition2);
                callback2.fragment.layoutManager.startSmoothScroll(scroller);
                break;
            }
        }
    }

}
