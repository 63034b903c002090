/*
 * Supplies fixed toast layout values for an IToastStyle: centred gravity with zero offsets and
 * margins. No method reads its style argument, so every style gets the same result.
 */
package app.toast;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

/**
 * Fixed default values for an {@link IToastStyle}.
 */
public abstract class ToastStyleDefaults {

    public static int getGravity(IToastStyle style) {
        return Gravity.CENTER;
    }

    public static float getXOffset(IToastStyle style) {
        return 0;
    }

    public static float getYOffset(IToastStyle style) {
        return 0;
    }

    public static int getHorizontalMargin(IToastStyle style) {
        return 0;
    }

    public static int getVerticalMargin(IToastStyle style) {
        return 0;
    }
}
