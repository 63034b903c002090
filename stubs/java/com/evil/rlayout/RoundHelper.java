// Stands in for the rounding part of com.evil.rlayout: clips a view to a rounded rectangle and
// draws its stroke.
package com.evil.rlayout;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewOutlineProvider;

final class RoundHelper {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int strokeWidth;

    RoundHelper(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    void setRadius(float radius) {
        this.radius = radius;
        view.invalidateOutline();
        view.invalidate();
    }

    void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        view.invalidate();
    }

    void setStrokeColor(int strokeColor) {
        paint.setColor(strokeColor);
        view.invalidate();
    }

    void drawStroke(Canvas canvas) {
        if (strokeWidth <= 0) return;
        float half = strokeWidth / 2f;
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(half, half, view.getWidth() - half, view.getHeight() - half, radius, radius, paint);
    }
}
