package com.lornelio.xbase.common;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager that loops over getSize() items by repeating them; pages map back to items with
 * getCount(position).
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOPS = 1000;

    public abstract int getSize();

    @Override
    public int getCount() {
        int size = getSize();
        return size <= 1 ? size : size * LOOPS;
    }

    /**
     * A page in the middle of the loop, at item 0.
     */
    public int getMiddle() {
        return getSize() <= 1 ? 0 : getSize() * LOOPS / 2;
    }

    public int getCount(int position) {
        return getCount(position, getSize());
    }

    /**
     * The item shown on page position of a loop over size items, -1 when there are none.
     */
    public static int getCount(int position, int size) {
        return size <= 0 ? -1 : position % size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
