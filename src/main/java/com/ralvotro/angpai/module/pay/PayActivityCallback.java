package com.ralvotro.angpai.module.pay;

import com.ralvotro.angpai.base.OnAppListener;

public final class PayActivityCallback implements OnAppListener.OnViewChangeListener {

    public final PayActivity$11 payCallback;

    public PayActivityCallback(PayActivity$11 payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * Every callback closes the pay page. The code i and args are ignored.
     */
    @Override
    public final void onCallback(int i, Object... args) {
        PayActivity payActivity = this.payCallback.activity;
        int zeroCode = PayActivity.ZERO_CODE;
        payActivity.closePayPage();
    }
}
