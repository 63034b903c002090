/*
 * Shows a QR payment popup from an EwmBean response. When the content has a non-empty order_info,
 * EwmPop opens with that text, the payable amount as a string and the order number. The popup's
 * view-change events go to the supplied listener, and errors show a failure toast.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.pay_bean.EwmBean;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.module.pay.EwmPop;

import toast.ToastUtils;

 class PayQrCallBack extends StringCallBack<HttpRoot<EwmBean>> {
    final OnAppListener.OnViewChangeListener listener;

    final Context context;
    final PostPayBean postPay;

    /**
     * The first context goes to the base StringCallBack and the second hosts the popup; the two
     * may be different objects.
     */
    public PayQrCallBack(Context context,Context context1, PostPayBean postPay, OnAppListener.OnViewChangeListener l) {
        super(context);

        this.context = context1;
        this.postPay = postPay;
        this.listener = l;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<EwmBean>> response) {
        // Missing content or an empty order_info shows nothing, not even a toast.
        if (response.body().content != null && !TextUtils.isEmpty(response.body().content.order_info)) {
            String eman = response.body().content.order_info;
            BaseXPopup popup = new EwmPop(context, 1, new Object[]{eman, postPay.payableAmount + "", postPay.orderNumber});
            popup.setOnViewChangeListener(listener);
            popup.show();
        }
    }

    @Override
    public void onError(Response<HttpRoot<EwmBean>> response) {
        ToastUtils.show("支付失败");
    }

    @Override
    public void onFinish() {
    }
}
