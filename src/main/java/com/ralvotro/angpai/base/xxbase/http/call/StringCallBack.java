package com.ralvotro.angpai.base.xxbase.http.call;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.common.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.tools.ShopUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util2.AppUtils;
import toast.ToastUtils;

/**
 * OkGo callback that parses the reply into T (an HttpRoot) with fastjson. A reply with code 200
 * goes to onSuccessPerfect, any other code to onSuccessOther; a 401 first clears the login.
 */
public class StringCallBack<T> extends AbsCallback<T> {

    public StringCallBack(Context context) {
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        String token = AppUtils.Companion.getToken();
        if (!TextUtils.isEmpty(token)) {
            request.headers("token", token);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) TypeToken.of(getClass()).getSupertype(StringCallBack.class).getType())
                .getActualTypeArguments()[0];
        T data = JSON.parseObject(response.body().string(), type);
        if (data == null) {
            throw new IllegalStateException("empty reply " + response.request().url());
        }
        return data;
    }

    @Override
    public void onSuccess(Response<T> response) {
        HttpRoot root = (HttpRoot) response.body();
        ShopUtils.handleAuthError(root.code);
        if (root.code == 200) {
            onSuccessPerfect(response);
        } else {
            onSuccessOther(response);
        }
    }

    /**
     * A reply with code 200.
     */
    public void onSuccessPerfect(Response<T> response) {
    }

    /**
     * A reply with any other code: its message is shown.
     */
    public void onSuccessOther(Response<T> response) {
        String message = ((HttpRoot) response.body()).message;
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    @Override
    public void onError(Response<T> response) {
        ToastUtils.showError(response);
    }
}
