package log;

import android.util.Log;

import com.iflytek.cloud.msc.util.log.DebugLog;

/**
 * Log of the speech sessions; messages finer than logLevel are dropped.
 */
public final class Logger {
    private static final String TAG = "MscSpeech";

    public static DebugLog.a logLevel = DebugLog.a.normal;

    public static void debug(String msg) {
        if (logLevel.ordinal() <= DebugLog.a.normal.ordinal()) Log.d(TAG, msg);
    }

    public static void trace(String msg) {
        if (logLevel == DebugLog.a.detail) Log.v(TAG, msg);
    }

    // Logs where a swallowed failure happened.
    public static void logError() {
        if (logLevel != DebugLog.a.none) Log.e(TAG, "failed", new Throwable());
    }
}
