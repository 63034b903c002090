/*
 * Shows a countdown to an end time as hours, minutes and seconds, with whole days folded into the
 * hour count. setStartTime fixes an absolute endTime from the current clock and starts a
 * CountTimer with a callback holding this view. tick recomputes the remaining time from the clock
 * and shows it. Once two seconds or fewer remain, tick stops the timer, shows zeros and reports
 * code 100 to the view's listener. The timer stops on detach and restarts on reattach, and because
 * endTime is absolute the display is correct again after the gap.
 */
package com.ralvotro.angpai.main.page_min.red_lucky.view;

import android.content.Context;
import android.support.v4.media.session.g_2;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import redlucky.CountTimerCallback;

/**
 * 倒计时显示
 */
public class RedyTimeView extends BaseXViewGroup {

    /**
     * Wall-clock deadline in milliseconds, 0 until setStartTime runs. Keeping it absolute means
     * every update is recomputed from the clock instead of counted down.
     */
    public long endTime = 0;
    //小时
    public TextView hourText;
    public TextView minText;
    public TextView secText;

    /**
     * Created lazily by setStartTime. While it is null, attach and detach leave the timer alone.
     */
    public CountTimer countTimer;

    public RedyTimeView(Context context) {
        super(context);
    }

    public RedyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedyTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_redy_time;
    }

    @Override
    public final void iniView() {
        super.iniView();
        hourText = (TextView) findViewById(R.id.tv_hour);
        minText = (TextView) findViewById(R.id.tv_min);
        secText = (TextView) findViewById(R.id.tv_secd);
    }

    //重新附加到窗口时继续计时
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countTimer != null) {
            // Restarts only a timer that setStartTime created. 14400000 ms is 4 hours at 1000 ms
            // steps.
            countTimer.startCountTimer(14400000L, 1000L, new CountTimerCallback(this));
        }
    }

    //从窗口移除时停止计时
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    //设置时间
    public void setStartTime(long seconds) {
        // For example, seconds = 90 at clock time t gives endTime = t + 90000.
        endTime = System.currentTimeMillis() + seconds * 1000;
        // Reuses an existing timer, so repeated calls restart the same instance with a new
        // deadline.
        if (countTimer == null) {
            countTimer = new CountTimer();
        }
        countTimer.startCountTimer(14400000L, 1000L, new CountTimerCallback(this));
    }

    //每秒刷新剩余时间，快结束时停止计时并回调
    public static void tick(RedyTimeView view) {
        // Integer division truncates: 2999 ms left gives 2, which already ends the countdown.
        long seconds = (view.endTime - System.currentTimeMillis()) / 1000L;
        // Three seconds or more are shown. Two or fewer count as finished, so the last two seconds
        // never appear.
        if (seconds > 2L) {
            view.show(seconds);
        } else {
            // countTimer is not null-checked here, so this path requires setStartTime to have
            // created it.
            view.countTimer.stopCountTimer();
            view.show(-1L);
            view.getListener().onCallback(100);
        }
    }


    public final void show(long seconds) {
        // Clamps negative input, such as the -1 passed on finish, so all three fields show zero.
        if (seconds < 0) {
            seconds = 0;
        }

        // Example: 93784 s gives day 1, hour 2, minute 3 and second 4. Hour then becomes 26, so
        // the display reads 26, 03, 04.
        long day = seconds / (24 * 60 * 60);//天
        long hour = (seconds % (24 * 60 * 60)) / 3600;//小时
        long minute = (seconds % 3600) / 60;//分
        long second = seconds % 60;//秒
        hour += day * 24;
        hourText.setText(padTime(hour));
        minText.setText(padTime(minute));
        secText.setText(padTime(second));
    }

    //补0
    public static String padTime(long time) {
        // Single-digit values 0 to 9 take the branch with the "0" argument, and larger values take
        // the empty one.
        if (time < 10) {
            return g_2.l(time, "0");
        } else {
            return g_2.l(time, "");
        }
    }

}
