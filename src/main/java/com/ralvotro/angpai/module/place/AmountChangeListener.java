/*
 * Receives the PlaceAmount chosen in the coupon popup, stores it on the activity reached through
 * the owning click listener, then asks that activity to request confirmation data again.
 */
package com.ralvotro.angpai.module.place;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.place_bean.PlaceAmount;

/**
 * 选完优惠券后更新 placeAmount 并重新请求下单确认数据。
 */
public final class AmountChangeListener implements OnAppListener.OnViewChangeListener {
    public final CouponClickListener owner;

    public AmountChangeListener(CouponClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        OrderSureActivity activity = owner.activity;
        activity.placeAmount = (PlaceAmount) obj[0];
        activity.requestSureData();
    }
}
