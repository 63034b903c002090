/*
 * Draws a spinning loading indicator of ten white rounded bars spaced 36 degrees apart around the
 * point (90, 90), each fainter than the last. Each draw turns the whole set one step further.
 * start schedules a redraw after 100 ms, and onDraw keeps rescheduling itself until stop clears
 * run. The view always measures itself as a 180 by 180 pixel square, whatever its parent asks.
 */
package com.gardevan.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LiveLoadingView extends View {

    private int radius = 90;
    private Paint paint;
    private RectF rectF;
    private int count = 0;
    private boolean run = false;

    public LiveLoadingView(Context context) {
        super(context);
        init();
    }

    public LiveLoadingView(Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // The bar is 10 px wide and runs from y 30 to y 60, straight above the centre. The loop in
        // onDraw rotates it into place.
        rectF = new RectF(radius - 5, 30, radius + 5, 60);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.rotate(count * 36, radius, radius);
        for (int i = 0; i < 10; i++) {
            // Opacity falls from 255 for the first bar to 75 for the tenth.
            paint.setAlpha(255 - i * 20);
            canvas.drawRoundRect(rectF, 10, 10, paint);
            canvas.rotate(36, radius, radius);
        }
        // count cycles from 0 to 9, so the starting bar moves 36 degrees each frame and the
        // pattern repeats every ten frames.
        count = count + 1 > 9 ? 0 : count + 1;
        if (run) postInvalidateDelayed(100);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(radius * 2, radius * 2);
    }

    public void start() {
        if (!run) {
            postInvalidateDelayed(100);
            run = true;
        }
    }

    public void stop() {
        run = false;
    }
}
