/*
 * Static window helpers: a name table, a gravity calculation between two rect centres, and a
 * lazily read status bar height.
 */
package app.ui.window;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;

import java.util.HashMap;

public abstract class WindowUtils
{
    /**
     * Used as a set of view names; the values are null, so get cannot tell a stored name from a
     * missing one and only containsKey can.
     */
    public static final HashMap<String, Boolean> ignoredViewNames = new HashMap<>();
    public static int statusBarHeight = 0;

    static
    {
        ignoredViewNames.put("navigationbarbackground", null);
        ignoredViewNames.put("immersion_navigation_bar_view", null);
    }

    // Gravity of the first rect's centre relative to the centre of the second one
    public static int getRelativeGravity(Rect rect1, Rect rect2)
    {
        int dx = rect1.centerX() - rect2.centerX();
        int dy = rect1.centerY() - rect2.centerY();
        int gravity = 0;
        // Centres (10,20) against (10,5) give dx 0 and dy 15, so the result is
        // CENTER_HORIZONTAL|BOTTOM; equal centres give CENTER.
        if (dx == 0) gravity = (dy == 0 ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL | (dy > 0 ? Gravity.BOTTOM : Gravity.TOP));
        if (dy == 0) gravity = (dx == 0 ? Gravity.CENTER : Gravity.CENTER_VERTICAL | (dx > 0 ? Gravity.RIGHT : Gravity.LEFT));
        // Diagonal case: dx 5 and dy -3 give RIGHT|TOP.
        if (gravity == 0) gravity = ((dx > 0 ? Gravity.RIGHT : Gravity.LEFT) | (dy > 0 ? Gravity.BOTTOM : Gravity.TOP));
        return gravity;
    }

    public static int getStatusBarHeight()
    {
        // Zero means not yet read, so when the resource is missing the value stays 0 and the
        // lookup repeats on every call.
        if (statusBarHeight == 0)
        {
            Resources res = Resources.getSystem();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = (resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0);
        }
        return statusBarHeight;
    }
}
