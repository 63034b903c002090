/*
 * Runs the second verification-code countdown on BindPhoneActivity. Each tick shows the remaining
 * whole seconds on tvBtnTime2. When it finishes, it hides that label, restores tvBtnCode2 and
 * clears the activity's newPhoneCodeTimer reference.
 */
package com.ralvotro.angpai.ui.activits;

import android.view.View;

import com.lornelio.xbase.plug.CountTimer;

public final class CodeTimer2Listener implements CountTimer.TimerListener {
    public final BindPhoneActivity activity;

    public CodeTimer2Listener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime2.setVisibility(View.GONE);
        activity.tvBtnCode2.setVisibility(View.VISIBLE);
        activity.newPhoneCodeTimer = null;
    }

    @Override
    public final void onTick(long millis) {
        BindPhoneActivity activity = this.activity;
        activity.tvBtnTime2.setVisibility(View.VISIBLE);
        // millis / 1000 truncates, so 1500 ms displays as 1S.
        activity.tvBtnTime2.setText("还剩" + millis / 1000 + "S");
    }
}
