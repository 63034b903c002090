/*
 * Timer listener for coupon payment. On every tick, and again when the countdown finishes, it
 * shows the activity's loading dialog. It then queries the payment status of the activity's
 * current order id and number with the constant 4, handing the reply to CouponPayStatusCallback.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.base.dao.CommonApi;

public final class CouponPayTimerListener implements CountTimer.TimerListener {
    public final CouponPayActivity activity;

    public CouponPayTimerListener(CouponPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long l) {
        // Each tick starts a new request with no guard, so several can be in flight if replies
        // take longer than a tick.
        activity.loadDialog.show();
        CommonApi.buildPayStatusApi(activity.getOrderId(), activity.getOrderNumber(), 4).submit(new CouponPayStatusCallback(activity));
    }

    @Override
    public final void onFinish() {
        activity.loadDialog.show();
        CommonApi.buildPayStatusApi(activity.getOrderId(), activity.getOrderNumber(), 4).submit(new CouponPayStatusCallback(activity));
    }
}
