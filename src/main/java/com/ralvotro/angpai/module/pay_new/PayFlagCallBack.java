/*
 * Passes a Boolean HTTP response to the OnHttpListener codes. It sends 100 with the flag on full
 * success, and 101 with the server message or a fixed failure text.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;

class PayFlagCallBack extends StringCallBack<HttpRoot<Boolean>> {
    final OnAppListener.OnHttpListener listener;

    public PayFlagCallBack(Context context, OnAppListener.OnHttpListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
        listener.onCallback(100, response.body().content);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<Boolean>> response) {
        // There is no onFinish override, so this class itself never sends code 102.
        listener.onCallback(101, "支付失败");
    }
}
