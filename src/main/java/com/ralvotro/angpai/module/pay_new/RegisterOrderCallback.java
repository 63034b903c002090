/*
 * Refreshes CashRegisterPayActivity with a new order detail. It shows the loading view at start,
 * hides it when done, and on a 200 response stores the order and runs bindOrder again.
 */
package com.ralvotro.angpai.module.pay_new;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.OrderCommon;

class RegisterOrderCallback extends RequestBack<ResponseData<OrderCommon>> {
    private final CashRegisterPayActivity activity;

    public RegisterOrderCallback(CashRegisterPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoadingView();
    }

    @Override
    public void onSuccess(ResponseData<OrderCommon> data) {
        activity.hideLoadingView();
        if (data.getCode() == 200) {
            activity.orderCommon = data.getContent();
            // bindOrder returns at once on a null order, so a 200 response without content leaves
            // the views as they were.
            activity.bindOrder(activity.orderCommon);
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.hideLoadingView();
    }
}
