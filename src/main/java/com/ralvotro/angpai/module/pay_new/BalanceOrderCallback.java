/*
 * Handles an order-detail response for the balance cashier screen. It shows the activity's loading
 * view when the request starts and hides it on success or failure. On a 200 response it stores the
 * returned order on the activity and pushes it into the countdown and order-info views.
 */
package com.ralvotro.angpai.module.pay_new;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.OrderCommon;

class BalanceOrderCallback extends RequestBack<ResponseData<OrderCommon>> {
    private final CashBalancePayActivity activity;

    public BalanceOrderCallback(CashBalancePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<OrderCommon> data) {
        activity.hideLoadingView();

        // Any other code leaves the stored order and both views unchanged, and no message is
        // shown.
        if (data.getCode() == 200) {
            activity.orderCommon = data.getContent();
            if (activity.orderCommon != null) {
                if (activity.timeView != null) {
                    activity.timeView.setData(activity.orderCommon);
                }

                if (activity.orderInfoView != null) {
                    activity.orderInfoView.setData(activity.orderCommon);
                }
            }
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.hideLoadingView();
    }
}
