/*
 * LinearLayoutManager whose smooth scroll lines the target's centre up with the list's centre
 * instead of the nearest edge.
 */
package com.ralvotro.angpai.views;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时把目标项停在列表中间的 LinearLayoutManager(标签栏用)。
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Distance from the view's centre to the box's centre. With a box of 0–1000
                // (centre 500) and a view at 700–900 (centre 800), the result is -300, moving the
                // view 300px toward the start. Halves are integer-truncated.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
