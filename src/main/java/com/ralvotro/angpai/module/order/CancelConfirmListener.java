/*
 * Ignores the click while the activity has no order; otherwise it shows the loading dialog and
 * submits the cancel request by order number.
 */
package com.ralvotro.angpai.module.order;

import android.view.View;

import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.loading.LoadingView;

/**
 * 订单详情"取消订单"确认后, 按订单号取消; 结果由 OrderDetailActivity$6 处理。
 */
public final class CancelConfirmListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public CancelConfirmListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.order == null) return;
        if (activity.loadingDialog == null) {
            // Created on first use and stored on the activity, so later confirmations reuse the
            // same dialog.
            activity.loadingDialog = new LoadingView(activity);
        }
        activity.loadingDialog.show();
        CommonApi.buildOrderCancelApi(activity.order.getOrderNumber()).submit(new OrderDetailActivity$6(activity));
    }
}
