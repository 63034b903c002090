/*
 * Holds one LinearInterpolator, shared by animations that need a constant rate.
 */
package app.anim;

import android.view.animation.LinearInterpolator;

/**
 * Shared animation settings.
 */
public final class AnimConfigHolder {
    public static final LinearInterpolator interpolator = new LinearInterpolator();
}
