/*
 * Drives timed paging of a ViewPager. register and unregister switch state and either post or drop
 * a single delayed task on a main-thread Handler.
 */
package com.ralvotro.angpai.module.columncx.item;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.device.ActionRunnable;

/**
 * 广告轮播的自动翻页: register 后每 6 秒翻到下一页(翻页由 ActionRunnable 16 执行), unregister 停止。
 */
public final class AutoSlidePresenter {
    public final ViewPager viewPager;
    /** 1 为轮播中, 0 为停止 */
    public int state;
    public long lastSlideTime;

    /**
     * Uses the main looper, so the task runs on the UI thread whichever thread calls register.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable slideTask = new ActionRunnable(this, 16);

    public AutoSlidePresenter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public synchronized void register() {
        // Calling register again while it is running does not queue a second timer.
        if (state == 1) return;
        state = 1;
        lastSlideTime = System.currentTimeMillis();
        scheduleNext(6000);
    }

    public synchronized void unregister() {
        state = 0;
        handler.removeCallbacks(slideTask);
    }

    public void scheduleNext(long delay) {
        // Removing the task first keeps at most one pending copy of it.
        handler.removeCallbacks(slideTask);
        handler.postDelayed(slideTask, delay);
    }
}
