/*
 * Passes an HTTP response carrying a PayCodeCard to the shared OnHttpListener codes. It sends 100
 * with the card content on full success, 101 with the server message or a fixed failure text, and
 * 102 from onFinish.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.pay_bean.PayCodeCard;

class PayCodeCallBack extends StringCallBack<HttpRoot<PayCodeCard>> {
    final OnAppListener.OnHttpListener listener;

    public PayCodeCallBack(Context context, OnAppListener.OnHttpListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<PayCodeCard>> response) {
        listener.onCallback(100, response.body().content);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<PayCodeCard>> response) {
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<PayCodeCard>> response) {
        listener.onCallback(101, "支付失败");
    }

    @Override
    public void onFinish() {
        // Code 102 is sent with no data, so listeners must not read data[0] for it.
        listener.onCallback(102);
    }
}
