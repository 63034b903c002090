package handler;

import android.os.Handler;

/**
 * A handler wrapper: post runs the task on the wrapped handler's thread.
 */
public final class WorkHandler {
    public final Handler handler;

    public WorkHandler(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
