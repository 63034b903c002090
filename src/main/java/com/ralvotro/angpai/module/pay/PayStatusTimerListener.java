package com.ralvotro.angpai.module.pay;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.base.dao.CommonApi;

public final class PayStatusTimerListener implements CountTimer.TimerListener {

    public final PayActivity activity;

    public PayStatusTimerListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    /**
     * Each tick and the final finish both show the loading view and query the pay status.
     * PayStatusCallback handles each reply.
     */
    @Override
    public final void onFinish() {
        PayActivity payActivity = this.activity;
        payActivity.loadingView.show();
        CommonApi.buildPayStatusApi(payActivity.orderId, payActivity.orderNumber, 0).submit(new PayStatusCallback(payActivity));
    }

    @Override
    public final void onTick(long millis) {
        PayActivity payActivity = this.activity;
        payActivity.loadingView.show();
        CommonApi.buildPayStatusApi(payActivity.orderId, payActivity.orderNumber, 0).submit(new PayStatusCallback(payActivity));
    }
}
