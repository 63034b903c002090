/*
 * Builds handlers that deliver messages to the callback on the looper's thread.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {

    public Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }
}
