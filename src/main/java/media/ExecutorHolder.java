package media;

import android.util.Log;

/**
 * Log lines of the media, player and database helpers.
 */
public final class ExecutorHolder {

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void d(String tag, String message, Throwable cause) {
        Log.d(tag, message, cause);
    }
}
