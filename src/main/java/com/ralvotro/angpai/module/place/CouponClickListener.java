/*
 * Handles taps on the coupon row of the order confirmation screen: when the current amount allows
 * it, it opens the coupon popup seeded with that amount and routes the popup's result back through
 * AmountChangeListener.
 */
package com.ralvotro.angpai.module.place;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.module.place.pop.SureChooseCouponPop;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * 优惠信息行点击：可选优惠券时才打开优惠券选择弹层。
 */
public final class CouponClickListener extends SingleClickListener {
    public final OrderSureActivity activity;

    public CouponClickListener(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        OrderSureActivity activity = this.activity;
        // Nothing happens unless coupons can be chosen; placeAmount must already be non-null here.
        if (activity.placeAmount.isShowCouponPop()) {
            BaseXPopup pop = new SureChooseCouponPop(activity, 1, new Object[]{activity.placeAmount});
            pop.setOnViewChangeListener(new AmountChangeListener(this));
            pop.show();
        }
    }
}
