/*
 * A CoordinatorLayout behavior that relays its child's nested scroll and fling events through the
 * hosting NestedScrollCoordinatorLayout to that layout's own nested-scroll parent, so an outer
 * scrolling container can react too. Every callback casts the layout to that type, so it works
 * only inside one. scrollMode decides whether what the outer parent consumes is reported back to
 * the child.
 */
package com.ralvotro.angpai.tools;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class NestedScrollBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * With 1, the child's consumed array is passed through; with 0, a copy is dispatched, so outer
     * consumption stays hidden from the child; with any other value, no pre-scroll is dispatched.
     */
    public int scrollMode = 1;
    /**
     * A reused scratch array for mode 0, which avoids an allocation on every pre-scroll event.
     */
    public final int[] consumedScroll = new int[2];


    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] iArr, int i3) {
        NestedScrollCoordinatorLayout act = (NestedScrollCoordinatorLayout) coordinatorLayout;
        if (scrollMode == 1) {
            act.dispatchNestedPreScroll(i, i2, iArr, null);
        } else if (scrollMode == 0) {
            // 使用副本分发，外层消耗的距离不回写给子View
            consumedScroll[0] = iArr[0];
            consumedScroll[1] = iArr[1];
            act.dispatchNestedPreScroll(i, i2, consumedScroll, null);
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, View view3, int i, int i2) {
        // The child's nested scroll is accepted only if the layout manages to start its own nested
        // scroll on the same axes.
        return ((NestedScrollCoordinatorLayout) coordinatorLayout).startNestedScroll(i);
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View view, View view2, float f, float f3) {
        // 总是分发给外层，只有 scrollMode 为 1 时才返回外层的处理结果
        boolean b = ((NestedScrollCoordinatorLayout) coordinatorLayout).scrollingChildHelper.dispatchNestedPreFling(f, f3);
        if (scrollMode == 1) {
            return b;
        }
        return false;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i) {
        ((NestedScrollCoordinatorLayout) coordinatorLayout).stopNestedScroll();
    }
}
