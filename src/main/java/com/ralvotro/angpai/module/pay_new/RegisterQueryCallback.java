/*
 * Opens the register cashier screen for a queried order, always with order type 1 whatever its
 * payment method. Otherwise it toasts the server message, a not-found message or a failure
 * message.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.xxbase.BaseRootActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.OrderCommon;

import toast.ToastUtils;

class RegisterQueryCallback extends RequestBack<ResponseData<OrderCommon>> {
    private final Context context;

    public RegisterQueryCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<OrderCommon> data) {
        if (context instanceof BaseRootActivity) {
            ((BaseRootActivity) context).hideLoadingView();
        }

        if (data.getCode() == 200) {
            OrderCommon orderCommon = data.getContent();
            if (orderCommon != null) {
                // start overwrites the order's type with 1 before passing it on.
                CashRegisterPayActivity.start(context, orderCommon, 1);
            } else {
                ToastUtils.show("未查询到订单");
            }
        } else {
            ToastUtils.show(data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        if (context instanceof BaseRootActivity) {
            ((BaseRootActivity) context).hideLoadingView();
        }
        ToastUtils.show("查询失败");

    }
}
