package com.ralvotro.angpai.main.page_home.wheel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The turntable face. It is spun through its rotation; the fields keep where the last spin
 * stopped and how the wheel is divided.
 */
public class WheelSurfPanView extends View {
    public Bitmap bitmap;
    /** Rotation (degrees) where the wheel stands. */
    public float currentAngle;
    /** Slot (1-based) the last spin stopped on; 0 before the first spin. */
    public int lastPosition;
    /** Whole turns a spin makes before reaching its slot. */
    public int rounds;
    /** Degrees per slot: 360 / number of awards. */
    public float itemAngle;
    /** Milliseconds the spin takes per slot passed. */
    public int itemDuration;

    public WheelSurfPanView(Context context) {
        super(context);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfig(WheelFrame frame) {
        bitmap = frame.bitmap;
        rounds = frame.turns;
        itemDuration = frame.speed;
        itemAngle = frame.awardNum > 0 ? 360f / frame.awardNum : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
