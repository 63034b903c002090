/*
 * Turns an order query result into navigation. On a 200 response with an order, it opens the
 * cashier screen that matches the payment method. A zero-amount order not paid by method 2 goes to
 * the order manager instead, and the calling activity can optionally be finished. Failures and
 * empty results show a toast, and the loading view is hidden whenever the context is a
 * BaseRootActivity.
 */
package com.ralvotro.angpai.module.pay_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.xxbase.BaseRootActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.module.order.OrderMangerActivity;

import toast.ToastUtils;

class OrderQueryCallback extends RequestBack<ResponseData<OrderCommon>> {
    private final Context context;
    /**
     * When true, the caller is finished after navigation, but only if the context is an Activity.
     */
    private final boolean isFinish;

    public OrderQueryCallback(Context context, boolean isFinish) {
        this.context = context;
        this.isFinish = isFinish;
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
                // This compares the amount exactly with zero. For example, amount 0 with method 1
                // goes to the order manager, while amount 0 with method 2 still opens the balance
                // screen.
                if (orderCommon.getPayableAmount() == 0 && orderCommon.getPaymentMethod() != 2) {
                    OrderMangerActivity.start(context, 0);
                } else {
                    // Case order has no effect in a Java switch. Method 0 opens
                    // CashPublicPayActivity, 2 opens CashBalancePayActivity, 4 opens
                    // CashTermPayActivity, and any other value, such as 1 or 3, opens
                    // CashRegisterPayActivity with order type 1.
                    switch (orderCommon.getPaymentMethod()) {
                        case 0: {
                            Intent intent = new Intent(context, CashPublicPayActivity.class);
                            intent.putExtra("orderCommon", orderCommon);
                            context.startActivity(intent);
                            break;
                        }
                        default:
                            CashRegisterPayActivity.start(context, orderCommon, 1);
                            break;
                        case 2: {
                            Intent intent = new Intent(context, CashBalancePayActivity.class);
                            intent.putExtra("orderCommon", orderCommon);
                            context.startActivity(intent);
                            break;
                        }
                        case 4: {
                            Intent intent = new Intent(context, CashTermPayActivity.class);
                            intent.putExtra("orderCommon", orderCommon);
                            context.startActivity(intent);
                            break;
                        }
                    }
                }
                // This runs after either branch, so the caller is also finished on the
                // order-manager route.
                if (isFinish && context instanceof Activity) {
                    ((Activity) context).finish();
                }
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
