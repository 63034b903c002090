/*
 * View-change callback that ignores its type and arguments and makes the order confirmation
 * activity request its confirmation data again.
 */
package com.ralvotro.angpai.module.place;

import com.ralvotro.angpai.base.OnAppListener;

/**
 * 回调时重新请求下单确认数据。
 */
public final class OrderSureCallbackRefresh implements OnAppListener.OnViewChangeListener {
    public final OrderSureActivity activity;

    public OrderSureCallbackRefresh(OrderSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... obj) {
        activity.requestSureData();
    }
}
