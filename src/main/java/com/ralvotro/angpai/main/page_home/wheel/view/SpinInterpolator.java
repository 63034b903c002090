package com.ralvotro.angpai.main.page_home.wheel.view;

import android.animation.TimeInterpolator;

/**
 * Spin curve: speeds up, then slows to a stop on the prize. progress[0] keeps the latest input.
 */
public final class SpinInterpolator implements TimeInterpolator {
    public final float[] progress;

    public SpinInterpolator(float[] progress) {
        this.progress = progress;
    }

    @Override
    public float getInterpolation(float input) {
        progress[0] = input;
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0f) + 0.5f;
    }
}
