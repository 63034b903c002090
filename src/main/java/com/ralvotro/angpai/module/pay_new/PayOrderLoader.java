/*
 * Static entry points that fetch an order's details by id, showing the loading view when the
 * context is a BaseRootActivity. The two methods differ only in their callback: OrderQueryCallback
 * with the jumpToPayPage flag, or RegisterQueryCallback.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;
import android.text.TextUtils;

import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseRootActivity;

public abstract class PayOrderLoader {
    public static void loadOrderDetail(Context context, String orderId, boolean jumpToPayPage) {
        // A null or empty id returns at once, before any loading view is shown.
        if (TextUtils.isEmpty(orderId)) return;
        if (context instanceof BaseRootActivity) {
            ((BaseRootActivity) context).showLoadingView();
        }
        CommonApi.buildOrderDetailApi(orderId).submit(new OrderQueryCallback(context, jumpToPayPage));
    }

    public static void loadOrderDetailQuiet(Context context, String orderId) {
        if (TextUtils.isEmpty(orderId)) return;
        if (context instanceof BaseRootActivity) {
            ((BaseRootActivity) context).showLoadingView();
        }
        CommonApi.buildOrderDetailApi(orderId).submit(new RegisterQueryCallback(context));
    }
}
