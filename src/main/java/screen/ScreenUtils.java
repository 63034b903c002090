/*
 * Reads the screen width in pixels from an activity's display metrics.
 */
package screen;

import android.app.Activity;

public final class ScreenUtils {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
