/*
 * Chooses the connection class by platform version: d from API 26, c_2 below that. Both receive
 * the same context, service and callback.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import browser.BrowserCallback;

public final class e_2
{
    /**
     * True when the "MediaBrowserCompat" tag is loggable at level 3, which is Log.DEBUG.
     */
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", 3);
    public final c_2 a;

    public e_2(Context context, ComponentName serviceComponent, BrowserCallback callback)
    {
        if (Build.VERSION.SDK_INT >= 26)
            this.a = new d(context, serviceComponent, callback);
        else
            this.a = new c_2(context, serviceComponent, callback);
    }
}
