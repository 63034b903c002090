/*
 * Runs the verification-code countdown on UpdatePsdActivity. Each tick keeps tvBtnTime visible
 * with the remaining whole seconds, and finishing swaps it back for tvBtnCode.
 */
package com.ralvotro.angpai.ui.activits;

import android.view.View;

import com.lornelio.xbase.plug.CountTimer;

public final class UpdatePsdTimerListener implements CountTimer.TimerListener {
    public final UpdatePsdActivity activity;

    public UpdatePsdTimerListener(UpdatePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        UpdatePsdActivity activity = this.activity;
        activity.tvBtnTime.setVisibility(View.GONE);
        activity.tvBtnCode.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTick(long millis) {
        UpdatePsdActivity activity = this.activity;
        // Set on every tick, so the label appears even if it was hidden when the countdown began.
        activity.tvBtnTime.setVisibility(View.VISIBLE);
        //绘制剩余时间
        activity.tvBtnTime.setText("还剩" + millis / 1000 + "S");
    }
}
