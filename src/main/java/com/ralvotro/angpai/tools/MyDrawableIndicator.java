/*
 * Banner indicator that sizes itself in onMeasure and draws one rectangle per page in onDraw. Both
 * read the library's config, so the widths they use agree.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播指示器: 选中项为较宽的色条, 其余为小圆点; kind 0 为圆角, 其它为直角。
 */
public class MyDrawableIndicator extends BaseIndicator {
    public final int kind;
    private final RectF rect = new RectF();

    public MyDrawableIndicator(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            // With one page or none, the indicator takes up no space.
            setMeasuredDimension(0, 0);
            return;
        }
        // The width is the selected width plus, for each other page, the normal width and one gap.
        // With 4 pages and widths 20 and 8 and a gap of 6, it is 20 + 3 × 14 = 62.
        int width = config.getSelectedWidth() + (count - 1) * (config.getNormalWidth() + config.getIndicatorSpace());
        setMeasuredDimension(width, Math.max(config.getHeight(), config.getNormalWidth()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) return;
        float height = getMeasuredHeight();
        // Kind 0 uses half the height as the radius, which gives rounded ends; all other kinds
        // draw square corners.
        float radius = kind == 0 ? height / 2 : 0;
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            float width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0, left + width, height);
            canvas.drawRoundRect(rect, radius, radius, mPaint);
            // Moves on by the drawn width plus the gap, with no trailing gap, which matches the
            // measured width.
            left += width + config.getIndicatorSpace();
        }
    }
}
