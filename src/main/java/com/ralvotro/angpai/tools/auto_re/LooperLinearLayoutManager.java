/*
 * Lays items out horizontally as an endless ring, so position 0 follows the last item and
 * scrolling never hits an end. onLayoutChildren fills the width starting from the first child
 * shown, or from pendingPosition when there are none. scrollHorizontallyBy adds views on the
 * leading edge, shifts every child by dx and recycles those left wholly outside the padding. addAt
 * is the single place where views are added, measured and placed against an edge. Saved state also
 * carries the auto-scroll fields of the host when it is an AutoPollRecyclerView.
 */
package com.ralvotro.angpai.tools.auto_re;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向无限循环的布局: 最后一项后面接着第一项, 配合 AutoPollRecyclerView 自动滚动。
 */
public class LooperLinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Captured in onAttachedToWindow and used only to read and write the auto-scroll fields during
     * save and restore. It stays null before attach, so the instanceof checks fail and those
     * fields are skipped.
     */
    private RecyclerView recyclerView;
    /**
     * Start position used when no children exist; it is 0 by default and set by
     * onRestoreInstanceState. It is reduced modulo the item count before use, so a saved 6 with 4
     * items now starts the ring at 2.
     */
    private int pendingPosition;

    public LooperLinearLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // The current first position and its left edge are read before scrapping, so a relayout
        // keeps the ring where it was instead of jumping back to position 0. After scrapping there
        // would be no child left to read.
        int first = (getChildCount() > 0 ? getPosition(getChildAt(0)) : pendingPosition) % getItemCount();
        int left = getChildCount() > 0 ? getDecoratedLeft(getChildAt(0)) : getPaddingLeft();
        detachAndScrapAttachedViews(recycler);
        int position = first;
        // Each added view's right edge becomes the next left edge, and the position wraps. With
        // three 400px items and 1000px of space, positions 0, 1 and 2 land at 0, 400 and 800, and
        // the loop stops at 1200.
        while (left < getWidth() - getPaddingRight()) {
            left = getDecoratedRight(addAt(recycler, position, left, false));
            position = (position + 1) % getItemCount();
        }
    }

    /**
     * With before true, the view goes to child index 0 with its right edge on edge; otherwise it
     * is appended with its left edge on edge. Child order therefore matches left-to-right order,
     * and scrollHorizontallyBy relies on that when it reads the first and last child.
     */
    private View addAt(RecyclerView.Recycler recycler, int position, int edge, boolean before) {
        View view = recycler.getViewForPosition(position);
        if (before) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int left = before ? edge - width : edge;
        layoutDecorated(view, left, getPaddingTop(), left + width, getPaddingTop() + getDecoratedMeasuredHeight(view));
        return view;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || getItemCount() == 0) return 0;
        // A positive dx moves content left, so views are appended on the right until the last
        // right edge, after the shift, reaches the padded right edge. With width 1000, last right
        // 1050 and dx 80, 970 < 1000, so one more view is added at 1050.
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            int right = getDecoratedRight(last);
            int position = getPosition(last);
            while (right - dx < getWidth() - getPaddingRight()) {
                position = (position + 1) % getItemCount();
                right = getDecoratedRight(addAt(recycler, position, right, false));
            }
        } else {
            View first = getChildAt(0);
            int left = getDecoratedLeft(first);
            int position = getPosition(first);
            while (left - dx > getPaddingLeft()) {
                // Steps back around the ring, so position 0 is followed by count - 1 on the left.
                position = (position - 1 + getItemCount()) % getItemCount();
                left = getDecoratedLeft(addAt(recycler, position, left, true));
            }
        }
        // The shift comes after filling, so the newly added views move together with the old ones.
        offsetChildrenHorizontal(-dx);
        // Iterates backwards because removals shift later indices. A child is kept while any part
        // of it overlaps the padded area.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedRight(child) < getPaddingLeft() || getDecoratedLeft(child) > getWidth() - getPaddingRight()) {
                removeAndRecycleView(child, recycler);
            }
        }
        // Consumes the whole dx whenever children exist, so the RecyclerView never sees an edge.
        return dx;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState();
        // Only the adapter position is saved, not the first child's pixel offset.
        state.pollPosition = getChildCount() > 0 ? getPosition(getChildAt(0)) : pendingPosition;
        if (recyclerView instanceof AutoPollRecyclerView) {
            state.scrollNum = ((AutoPollRecyclerView) recyclerView).scrollNum;
            state.autoPollEnabled = ((AutoPollRecyclerView) recyclerView).autoPollEnabled;
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (!(parcelable instanceof SavedState)) return;
        SavedState state = (SavedState) parcelable;
        pendingPosition = state.pollPosition;
        if (recyclerView instanceof AutoPollRecyclerView) {
            ((AutoPollRecyclerView) recyclerView).scrollNum = state.scrollNum;
            ((AutoPollRecyclerView) recyclerView).autoPollEnabled = state.autoPollEnabled;
        }
        // pendingPosition takes effect only if no children exist at the next layout; otherwise the
        // current first child wins.
        requestLayout();
    }

    /**
     * 保存的滚动状态: 每次滚动距离、第一项的位置、是否自动滚动。
     */
    public static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();

        public int scrollNum;
        public int pollPosition;
        public boolean autoPollEnabled;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes scrollNum, pollPosition and then autoPollEnabled as 1 or 0; whatever reads
            // the parcel must use the same order.
            dest.writeInt(scrollNum);
            dest.writeInt(pollPosition);
            dest.writeInt(autoPollEnabled ? 1 : 0);
        }
    }
}
