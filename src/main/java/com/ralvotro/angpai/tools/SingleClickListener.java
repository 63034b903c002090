package com.ralvotro.angpai.tools;

import android.view.View;

import java.util.Calendar;

/**
 * A click listener that drops clicks arriving within 350 ms of the last accepted click and passes
 * the rest to onNoDoubleClick.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于350毫秒

    public static final int MIN_CLICK_DELAY_TIME = 350;
    private long lastClickTime = 0;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: after a click is accepted at 1000 ms, a click at 1300 is dropped and one at
        // 1400 passes; dropped clicks do not move lastClickTime, and the first click always passes
        // because it starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }
}
