/*
 * Lays out a RecyclerView as pages and reports the page that comes to rest. The snap helper and
 * the child attach listener are public fields that take effect only when the list is attached to a
 * window, so they must be set before then. Once scrolling goes idle, the page listener is told the
 * adapter position of the snapped view.
 */
package com.ralvotro.angpai.main.page_home.live_list.tool;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.ralvotro.angpai.app.MyApp;

import pageselect.PageSelectedListener;

/**
 * A list that pages one full-screen item at a time: the snap helper settles on one page, and the
 * page listener is told which page is shown once scrolling stops.
 */
public final class ViewPagerLayoutManager extends LinearLayoutManager {
    public SnapHelper pagerSnap;
    public RecyclerView.OnChildAttachStateChangeListener managerListener;
    public PageSelectedListener viewPagerListener;

    public ViewPagerLayoutManager(int orientation, boolean reverseLayout) {
        // Uses the application instance as its context instead of a screen.
        super(MyApp.instance, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(PageSelectedListener listener) {
        this.viewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (pagerSnap != null) {
            pagerSnap.attachToRecyclerView(view);
        }
        if (managerListener != null) {
            view.addOnChildAttachStateChangeListener(managerListener);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state reports, so a fling across several pages gives one call, for the
        // page it stops on, for example 3 after a swipe from page 2.
        if (state != RecyclerView.SCROLL_STATE_IDLE || pagerSnap == null || viewPagerListener == null) {
            return;
        }
        View page = pagerSnap.findSnapView(this);
        if (page != null) {
            viewPagerListener.onPageSelected(getPosition(page));
        }
    }
}
