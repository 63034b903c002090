/*
 * Lets a click reach the subclass's onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the last click it delivered.
 */
package com.gardevan.live.tools;

import android.view.View;

import java.util.Calendar;

public abstract class NoLiveClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 250;
    private long lastClickTime = 0;

    public abstract void onNoDoubleClick(View view);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A dropped click does not update lastClickTime, so a click 200 ms after a delivered one
        // is ignored, and one 300 ms after it passes.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
