/*
 * Reacts only to callback type 101, whose first argument must be the chosen payment method as an
 * Integer; it stores that value on the activity and re-requests confirmation data.
 */
package com.ralvotro.angpai.module.place;

import com.ralvotro.angpai.base.OnAppListener;

/**
 * type==101：更新支付方式后重新请求下单确认数据。
 */
public final class OrderSureTypeListener implements OnAppListener.OnViewChangeListener {
    public final OrderSureActivity activity;

    public OrderSureTypeListener(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        if (type == 101) {
            int i = (int) obj[0];
            activity.paymentMethod = i;
            activity.requestSureData();
        }
    }
}
