/*
 * Adapts RequestBack to two callbacks: subclasses implement onSuccess with the unwrapped content,
 * and onError. Replies with code 200 go to onSuccess even when content is null. Other codes use
 * the server message and network failures use ERR.msg. Both cases first show a long toast, then
 * call onError with an Exception built from the same text.
 */
package com.ralvotro.angpai.module.place;

import android.content.Context;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;

import java.io.Serializable;

/**
 * 请求回调: code 为 200 时交出 content, 其余情况(含网络失败)提示信息并交给 onError。
 */
public abstract class ApiCallback<T extends Serializable> extends RequestBack<ResponseData<T>> {
    public final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Throwable throwable, String message);

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<T> data) {
        if (data.getCode() == 200) {
            onSuccess(data.getContent());
        } else {
            fail(data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        fail(err.msg);
    }

    private void fail(String message) {
        CmToast.showLong(context, message);
        onError(new Exception(message), message);
    }
}
