/*
 * Horizontal row that reveals its second child by scrolling its own content left through scrollX.
 * The first child is stretched to the full inner width, so the menu starts off-screen to the
 * right. onInterceptTouchEvent records the down point and scroll, then takes over once horizontal
 * movement passes the touch slop. onTouchEvent then drags scrollX within 0 to menuWidth and, on
 * release, snaps open or closed through switchState.
 */
package com.ralvotro.angpai.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 左滑露出菜单的行: 第一个子 View 为内容(占满宽度), 第二个为菜单。
 * switchState(STATE_OPEN) 打开菜单, switchState(STATE_CLOSE) 收起。
 */
public class SwipeLinearLayout extends LinearLayout {
    public static final int STATE_OPEN = 0;
    public static final int STATE_CLOSE = 1;

    /**
     * System distance a finger must move before a drag counts, scaled for the screen.
     */
    private final int touchSlop;
    private float downX;
    private int downScroll;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // The first pass measured child 0 with its own params. Its width is set to the space
            // inside the padding and measurement is repeated: a 1080px spec with 16px padding on
            // each side gives 1048.
            getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int menuWidth() {
        // Reads the menu's laid-out width, which is 0 before the first layout or with a single
        // child, so opening has no effect then.
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    public void switchState(int state) {
        // Any value other than STATE_OPEN closes.
        scrollTo(state == STATE_OPEN ? menuWidth() : 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downScroll = getScrollX();
        }
        // Only horizontal distance is checked; vertical movement alone is never intercepted.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once dragging, the parent is stopped from taking the gesture over, for example
                // for its own vertical scrolling.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moving the finger left increases scrollX. With downScroll 0, downX 500 and x
                // 380, the result is 120, then clamped to 0..menuWidth.
                int x = (int) (downScroll + downX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200px menu, scrollX 101 opens and 100 closes, since it must exceed 200 /
                // 2.
                switchState(getScrollX() > menuWidth() / 2 ? STATE_OPEN : STATE_CLOSE);
                return true;
            default:
                // Every event is consumed, including DOWN, so the whole gesture stays with this
                // view.
                return true;
        }
    }
}
