/*
 * Passes a pay request's untyped JSON content to OnHttpListener, normalising the content for code
 * 100. Null becomes an empty string, and a String passes through. Anything else is converted to
 * PayGetBean or, if that fails, turned back into JSON text. Code 101 carries the server message or
 * a fixed failure text, and onFinish sends 102.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.pay_bean.PayGetBean;

class PayJsonCallBack extends StringCallBack<HttpRoot<Object>> {
    final OnAppListener.OnHttpListener listener;

    public PayJsonCallBack(Context context, OnAppListener.OnHttpListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        Object content = response.body().content;
        if (content == null) {
            listener.onCallback(100, "");
        } else if (content instanceof String) {
            listener.onCallback(100, content);
        } else {
            try {
                // If the conversion returns null or throws, the JSON text is sent instead, so code
                // 100 always carries either a PayGetBean or a String.
                PayGetBean getBean = JSONTools.modelAconvertoB(content, PayGetBean.class);
                if (getBean != null) {
                    listener.onCallback(100, getBean);
                } else {
                    listener.onCallback(100, JSONTools.toJSON(content));
                }
            } catch (Exception e) {
                listener.onCallback(100, JSONTools.toJSON(content));
            }
        }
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
