/*
 * Resizes the wheel's pointer view once, after the first layout pass, to 17% of the given size in
 * width, with a height that keeps the pointer's measured aspect ratio.
 */
package com.ralvotro.angpai.main.page_home.wheel.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class WheelSizeListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int size;
    public final WheelSurfView surfView;

    public WheelSizeListener(WheelSurfView surfView, int size) {
        this.surfView = surfView;
        this.size = size;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters first so the resize runs only once, even though setLayoutParams below starts
        // another layout pass.
        surfView.pointerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        float fw = surfView.pointerView.getMeasuredWidth();
        float fh = surfView.pointerView.getMeasuredHeight();
        // Example: size 1000 gives width 170, and a pointer measured at 60x90 gets height 170 * 90
        // / 60 = 255.
        double w = size * 0.17;
        double nw = w;// newWidth
        double nh = w * fh / fw;// newHeight, keeps the measured aspect ratio
        ViewGroup.LayoutParams params = surfView.pointerView.getLayoutParams();
        params.width = (int) nw;
        params.height = (int) nh;
        surfView.pointerView.setLayoutParams(params);
    }
}
