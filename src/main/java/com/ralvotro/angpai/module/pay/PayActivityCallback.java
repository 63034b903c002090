/*
 * A listener that closes the pay page of its PayActivity whenever it is called. The callback code
 * and any arguments are ignored.
 */
package com.ralvotro.angpai.module.pay;

import com.ralvotro.angpai.base.OnAppListener;

public final class PayActivityCallback implements OnAppListener.OnViewChangeListener {

    public final PayActivity activity;

    public PayActivityCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... args) {
        PayActivity payActivity = this.activity;
        int zeroCode = PayActivity.ZERO_CODE;
        payActivity.closePayPage();
    }
}
