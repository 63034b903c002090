/*
 * Forwards every view-change event to the payment activity's finishPay, ignoring the state code
 * and any arguments.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay;

import com.ralvotro.angpai.base.OnAppListener;

public final class CouponPayViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final CouponPayActivity activity;

    public CouponPayViewChangeListener(CouponPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int state, Object... objects) {
        activity.finishPay();
    }
}
