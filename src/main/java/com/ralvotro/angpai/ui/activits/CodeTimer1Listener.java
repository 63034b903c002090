/*
 * Runs the first verification-code countdown on BindPhoneActivity. Each tick shows the remaining
 * whole seconds on tvBtnTime1. When it finishes, it hides that label, brings back tvBtnCode1 and
 * clears the activity's phoneCodeTimer reference.
 */
package com.ralvotro.angpai.ui.activits;

import android.view.View;

import com.lornelio.xbase.plug.CountTimer;

public final class CodeTimer1Listener implements CountTimer.TimerListener {
    public final BindPhoneActivity activity;

    public CodeTimer1Listener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime1.setVisibility(View.GONE);
        activity.tvBtnCode1.setVisibility(View.VISIBLE);
        activity.phoneCodeTimer = null;
    }

    @Override
    public final void onTick(long millis) {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime1.setVisibility(View.VISIBLE);
        // Integer division truncates, so 59999 ms shows as 59S.
        activity.tvBtnTime1.setText("还剩" + millis / 1000 + "S");
    }
}
