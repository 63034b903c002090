// Stands in for the rounding part of com.evil.rlayout: clips a view to a rounded rectangle and
// draws its stroke.
package com.evil.rlayout;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

final class RoundHelper {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // x and y radius of each corner: top left, top right, bottom right, bottom left
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private int strokeWidth;

    RoundHelper(View view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                path.reset();
                path.addRoundRect(new RectF(0, 0, v.getWidth(), v.getHeight()), radii, Path.Direction.CW);
                outline.setPath(path);
            }
        });
        view.setClipToOutline(true);
    }

    void setRadius(float radius) {
        for (int i = 0; i < 4; i++) setCornerRadius(i, radius);
    }

    float getCornerRadius(int corner) {
        return radii[corner * 2];
    }

    void setCornerRadius(int corner, float radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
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
        path.reset();
        path.addRoundRect(new RectF(half, half, view.getWidth() - half, view.getHeight() - half), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
