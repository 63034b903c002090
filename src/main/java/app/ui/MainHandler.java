/*
 * Class initialisation reads AnimConfigHolder.interpolator, which initialises that class, and
 * builds a Handler on the main looper; defaultValue is always 0.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.unionpay.c_2;

import app.anim.AnimConfigHolder;

public abstract class MainHandler {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        LinearInterpolator linearInterpolator = AnimConfigHolder.interpolator;
        new Handler(Looper.getMainLooper(), new c_2(1));
    }
}
