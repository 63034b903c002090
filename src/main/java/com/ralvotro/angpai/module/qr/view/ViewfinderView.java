/*
 * Draws the scanning overlay around frame, a square computed in onSizeChanged, using one shared
 * paint. onSizeChanged also restarts the animator, which moves lineOffset from 0 to the frame size
 * and invalidates on each step. addPossibleResultPoint locks the point list and uses
 * postInvalidate, so it can be called from a thread other than the UI thread. onDraw draws the
 * collected points once and then clears them.
 */
package com.ralvotro.angpai.module.qr.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.zxing.ResultPoint;
import com.ralvotro.angpai.bean.common.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import camera.CameraManager;

/**
 * 扫码取景框: 框外半透明遮罩、四角、上下移动的扫描线, 以及解码中找到的特征点。
 */
public class ViewfinderView extends View {
    public ValueAnimator lightAnimator;
    public ZxingConfig zxingConfig;
    public CameraManager cameraManager;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private float lineOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZxingConfig(ZxingConfig config) {
        this.zxingConfig = config;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square is 70 percent of the shorter side, centred horizontally, with a third of the
        // spare height above it. For example, 1080 by 1920 gives size 756 and a frame of 162, 388,
        // 918, 1144.
        int size = Math.min(w, h) * 7 / 10;
        frame.set((w - size) / 2, (h - size) / 3, (w + size) / 2, (h - size) / 3 + size);
        // Cancels the old animator so that only one drives lineOffset after a resize.
        if (lightAnimator != null) {
            lightAnimator.cancel();
        }
        lightAnimator = ValueAnimator.ofFloat(0, size);
        lightAnimator.setDuration(2500);
        lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lightAnimator.setInterpolator(new LinearInterpolator());
        lightAnimator.addUpdateListener(animation -> {
            lineOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        lightAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setColor(Color.parseColor("#60000000"));
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Corner arms are a twelfth of the frame width, for example 63 for a 756 frame, and 6
        // pixels thick.
        int corner = frame.width() / 12;
        int thick = 6;
        paint.setColor(Color.parseColor("#3cbc2b"));
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // The green set for the corners is still on the paint, so the line and the points share
        // it. The line spans between the corner thicknesses and sits lineOffset below the frame
        // top.
        float y = frame.top + lineOffset;
        canvas.drawRect(frame.left + thick, y, frame.right - thick, y + 3, paint);

        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                // Point coordinates are taken as relative to the frame's top-left corner.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 5, paint);
            }
            possibleResultPoints.clear();
        }
    }
}
