/*
 * Spaces a staggered grid with the same left/right split as the plain grid. The column comes from
 * the span index the layout manager gave the view, because staggered items are not placed in
 * position order. For spanCount 2, spacing 10 and includeEdge, span 0 gets left 10, right 5 and
 * span 1 gets left 5, right 10.
 */
package com.ralvotro.angpai.base.xxbase.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing between the items of a staggered grid of spanCount columns, and around it when
 * includeEdge.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public StaggeredDividerItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int position = parent.getChildAdapterPosition(view);
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // The top edge still uses the adapter position: the first spanCount items are taken as
            // the first row.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without the edge, every item after the first spanCount gets spacing above it, which
            // gives the gap between rows.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
