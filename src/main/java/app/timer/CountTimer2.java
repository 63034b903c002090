/*
 * Keeps a countdown on the main thread. start sets endTime to the elapsed-realtime clock plus
 * durationMs and posts tickTask to a main-looper Handler. dispatchEvent turns TICK, FINISH and
 * CANCEL events into listener calls. stop removes the pending task, drops the listener and resets
 * state, after which dispatchEvent returns early.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.device.ActionRunnable;
import app.util.AppUtils;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.tools.timer.XCountNewTimer$TimerState;

/**
 * 倒计时器
 */
public final class CountTimer2 {

    public long endTime;
    public final long durationMs, intervalMs;
    /**
     * Starts as FINISH, so the first start call runs.
     */
    public XCountNewTimer$TimerState state = XCountNewTimer$TimerState.FINISH;
    public AppUtils listener;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActionRunnable tickTask = new ActionRunnable(this, 1);


    public CountTimer2(long durationMs, long intervalMs, AppUtils listener) {
        this.durationMs = durationMs;
        this.intervalMs = intervalMs;
        this.listener = listener;
    }

    /**
     * 事件分发
     */
    public static void dispatchEvent(CountTimer2 timer, TimerEvent event, long[] remainingTimeRef) {
        // After stop the listener is null, so any event is dropped.
        if (timer.listener == null) return;
        switch (event) {
            case TICK:
                long remainingTime = remainingTimeRef[0];
                // Rounds up to whole seconds, so 1,200 ms gives 2 and 1,000 ms gives 1.
                long seconds = (long) Math.ceil(remainingTime / 1000.0);
                timer.listener.onProgress(remainingTime);
                timer.listener.onMemoryEvent(seconds);
                break;
            case FINISH:
                timer.listener.onStart();
                LogUtils.e("onFinish()");
                break;
            case CANCEL:
                timer.listener.onPrepare();
                break;
        }
    }

    /**
     * 终止计时
     */
    public final void stop() {
        this.handler.removeCallbacks(this.tickTask);
        this.listener = null;
        this.state = XCountNewTimer$TimerState.FINISH;
    }

    public final void start() {
        // 开始定时器（已在计时中则忽略）
        final XCountNewTimer$TimerState state = this.state;
        // A second start while running keeps the original endTime.
        if (state == XCountNewTimer$TimerState.START) return;
        this.endTime = SystemClock.elapsedRealtime() + this.durationMs;
        this.handler.post(this.tickTask);
        this.state = XCountNewTimer$TimerState.START;
    }
}
