/*
 * bindTarget puts a private frame in the target's place in its parent, holding the target and this
 * badge, and gives the frame the target's index and layout params; a later bind to a wrapped
 * target only swaps the badge. The setters change the paints, padding or offsets and then
 * invalidate. onDraw draws a rounded pill at the top right, moved in by the offsets, with the text
 * centred on it.
 */
package com.lornelio.xbase.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A number badge drawn over the top right corner of a target view. Binding wraps the target in a
 * frame that also holds the badge; binding again to the same target replaces the old badge.
 */
public class QBadgeView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels between the text and the pill's edge on every side.
     */
    private float padding;
    /**
     * Pixels the pill is moved left from the right edge (offsetX) and down from the top (offsetY).
     */
    private float offsetX;
    private float offsetY;
    /**
     * Empty text draws nothing.
     */
    private String text = "";

    public QBadgeView(Context context) {
        super(context);
        backPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtil.dp2px(context, 11));
        padding = DisplayUtil.dp2px(context, 2);
    }

    public QBadgeView bindTarget(View target) {
        // The target must already have a parent, or the calls below fail on null.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof Container) {
            // Walks backwards so removals skip no child; only badges are removed, and the target
            // stays.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) {
                    parent.removeViewAt(i);
                }
            }
            parent.addView(this);
            return this;
        }
        Container container = new Container(getContext());
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        // Inside the frame the target keeps only its width and height; its margins and other
        // params go to the frame.
        container.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
        container.addView(this);
        parent.addView(container, index, params);
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isDp) {
        textPaint.setTextSize(isDp ? DisplayUtil.dp2px(getContext(), size) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDp) {
        this.padding = isDp ? DisplayUtil.dp2px(getContext(), padding) : padding;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean isDp) {
        offsetX = isDp ? DisplayUtil.dp2px(getContext(), x) : x;
        offsetY = isDp ? DisplayUtil.dp2px(getContext(), y) : y;
        invalidate();
        return this;
    }

    /**
     * 0 hides the badge; above 99 shows "99+".
     */
    public QBadgeView setBadgeNumber(int number) {
        // For example, 5 shows "5", 150 shows "99+", and 0 or -3 show nothing.
        text = number <= 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + padding * 2;
        // The pill is never narrower than it is tall, so one digit gives a circle and longer text
        // gives a pill with round ends of radius height/2.
        float width = Math.max(height, textPaint.measureText(text) + padding * 2);
        float right = getWidth() - offsetX;
        float top = offsetY;
        canvas.drawRoundRect(right - width, top, right, top + height, height / 2, height / 2, backPaint);
        // Ascent is negative, so top + padding - ascent puts the baseline one padding plus the
        // text's ascent below the top.
        canvas.drawText(text, right - width / 2, top + padding - metrics.ascent, textPaint);
    }

    /** The badge takes no room of its own; its frame sizes it to the target. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthSpec) : 0,
                MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : 0);
    }

    /**
     * Marks frames made by bindTarget, so a second bind reuses the frame.
     */
    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }
}
