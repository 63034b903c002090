package com.ralvotro.angpai.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.base.xxbase.XXTimerView;

/**
 * Countdown of a running group-buy session in its tab.
 */
public class ZonePtTimeView extends XXTimerView {
    public ZonePtTimeView(Context context) {
        super(context);
    }

    public ZonePtTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down the given number of seconds from now. */
    public void setStartTime(long seconds) {
        setEndTime(System.currentTimeMillis() + seconds * 1000);
    }
}
