// Stands in for LogUtils: logs any object (a Throwable with its stack trace) through android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object message) {
        if (message instanceof Throwable) Log.e(TAG, String.valueOf(message), (Throwable) message);
        else Log.e(TAG, String.valueOf(message));
    }
}
