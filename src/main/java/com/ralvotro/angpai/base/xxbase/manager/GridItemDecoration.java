/*
 * Computes each cell's offsets in a grid so that every column gets the same total width of
 * spacing. The column is taken as the adapter position modulo spanCount, so items are assumed to
 * fill one span each, in order. Left and right are split in spanCount steps so that the right of
 * one column and the left of the next add up to spacing. With includeEdge and spanCount 3, spacing
 * 12, columns get left/right 12/4, 8/8, 4/12, each 16 in total. Without it they get 0/8, 4/4, 8/0.
 */
package com.ralvotro.angpai.base.xxbase.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the columns of a grid of spanCount columns (around it too when
 * includeEdge); between its rows too unless columnsOnly.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean columnsOnly;

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, false);
    }

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean columnsOnly) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.columnsOnly = columnsOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Multiplying before dividing keeps the integer rounding small, so the steps stay
            // even.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // columnsOnly leaves top and bottom at whatever RecyclerView passed in, so rows touch.
        if (columnsOnly) {
            return;
        }
        if (includeEdge) {
            // Positions below spanCount are the first row: only that row gets a top edge, and
            // every row gets a bottom one.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
