/*
 * Callback that discards the type and any arguments and triggers a fresh request of the order
 * confirmation data on the activity.
 */
package com.ralvotro.angpai.module.place;

import com.ralvotro.angpai.base.OnAppListener;

/**
 * 回调时重新请求下单确认数据。
 */
public final class OrderSureRefreshListener implements OnAppListener.OnViewChangeListener {
    public final OrderSureActivity activity;

    public OrderSureRefreshListener(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        activity.requestSureData();
    }
}
