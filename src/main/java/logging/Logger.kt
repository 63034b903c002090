package logging

import android.util.Log

object Logger {
    private const val TAG = "Logger"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    // Logs the stack of the caller, for use in catch blocks.
    fun trace() {
        Log.w(TAG, "trace", Throwable())
    }
}
