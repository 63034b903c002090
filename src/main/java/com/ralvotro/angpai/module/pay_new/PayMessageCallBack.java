/*
 * Passes an HTTP response to OnHttpListener as it is. It sends 100 with the raw content object on
 * full success, 101 with the server message or a fixed failure text, and 102 when the request
 * finishes.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;

class PayMessageCallBack extends StringCallBack<HttpRoot<Object>> {
    final OnAppListener.OnHttpListener listener;

    public PayMessageCallBack(Context context, OnAppListener.OnHttpListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        // Unlike PayJsonCallBack, the content is not converted, so the listener must handle
        // whatever type the JSON parser produced.
        listener.onCallback(100,response.body().content);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Object>> response) {
        listener.onCallback(101, response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<Object>> response) {
        listener.onCallback(101, "支付失败");
    }

    @Override
    public void onFinish() {
        listener.onCallback(102);
    }
}
