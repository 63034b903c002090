package com.ralvotro.angpai.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down to an end time, once a second, as HH:mm:ss (type 2 puts the days in front). When it
 * ends, the end view is hidden.
 */
public class XXTimerView extends AppCompatTextView {

    private long endTime;
    private int type = 1;
    private View endView;
    private final Runnable tick = this::tick;

    public XXTimerView(Context context) {
        super(context);
    }

    public XXTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEndView(View endView) {
        this.endView = endView;
    }

    /**
     * Starts counting down to endTime (ms since the epoch).
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        stopTimer();
        post(tick);
    }

    public void stopTimer() {
        removeCallbacks(tick);
    }

    private void tick() {
        long secs = Math.max(0, (endTime - System.currentTimeMillis()) / 1000);
        long hours = type == 2 ? secs / 3600 % 24 : secs / 3600;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, secs / 60 % 60, secs % 60);
        setText(type == 2 && secs >= 86400 ? secs / 86400 + "天" + time : time);
        if (secs > 0) {
            postDelayed(tick, 1000);
        } else if (endView != null) {
            endView.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }
}
