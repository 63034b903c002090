/*
 * Holds a single nested view set through setNestedChildView; a later call replaces it, and null
 * turns the check off.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 内含横向列表的 ViewPager: 按下点落在登记的列表上且列表还能横向滚动时, 不拦截滑动。
 */
public class HMViewPager extends ViewPager {
    private View nestedChildView;

    public HMViewPager(Context context) {
        super(context);
    }

    public HMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedChildView(View view) {
        nestedChildView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A hidden child never blocks the pager. The touch's raw screen point is checked against
        // the child's global visible rect.
        if (nestedChildView != null && nestedChildView.isShown()) {
            Rect rect = new Rect();
            nestedChildView.getGlobalVisibleRect(rect);
            // If the child cannot scroll in either direction, the pager intercepts as usual.
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())
                    && (nestedChildView.canScrollHorizontally(1) || nestedChildView.canScrollHorizontally(-1))) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
