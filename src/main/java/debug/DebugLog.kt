package debug

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/** Debug logging that is off unless enabled is set; errors are always logged. */
object DebugLog {
    private const val TAG = "DebugLog"

    val enabled = AtomicBoolean(false)

    fun d(tag: String, msg: String) {
        if (enabled.get()) Log.d(tag, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
