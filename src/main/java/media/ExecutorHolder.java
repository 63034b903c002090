package media;

import android.util.Log;

/**
 * Warnings of the media parsers.
 */
public final class ExecutorHolder {

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
