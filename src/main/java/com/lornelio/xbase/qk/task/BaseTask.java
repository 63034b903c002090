package com.lornelio.xbase.qk.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.common.reflect.TypeToken;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.impi.RequestInfo;
import com.lornelio.xbase.qk.model.CommonModel;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.ShopUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One request run off the main thread. The reply is parsed with fastjson into the callback's type
 * argument and handed back on the main thread.
 */
public abstract class BaseTask implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final CommonModel commonModel;
    private final RequestBack back;

    public BaseTask(CommonModel commonModel, RequestBack back, RequestInfo requestInfo) {
        this.commonModel = commonModel;
        this.back = back;
    }

    public void setBackCancel() {
        Log.d("qk", "canceled " + commonModel.getUrl());
    }

    public void setBackFail(ERR err) {
        MAIN.post(() -> back.onFailed(err));
    }

    public void printLog(String method, int code, String result) {
        Log.d("qk", method + " " + code + " " + commonModel.getUrl() + "\n" + result);
    }

    @SuppressWarnings("unchecked")
    public void setResultData(String result) {
        // An empty body (a 204, or an empty 200) is no reply the caller can read.
        if (result.isEmpty()) {
            setBackFail(ERR.ERR_NET);
            return;
        }
        Object data;
        try {
            Type type = ((ParameterizedType) TypeToken.of(back.getClass()).getSupertype(RequestBack.class)
                    .getType()).getActualTypeArguments()[0];
            data = JSON.parseObject(result, type);
        } catch (Exception e) {
            Log.e("qk", "parse " + commonModel.getUrl(), e);
            setBackFail(ERR.ERR_DATA);
            return;
        }
        MAIN.post(() -> {
            // An expired token (code 401) clears the login before the caller sees the reply.
            if (data instanceof ResponseData) {
                ShopUtils.handleAuthError(((ResponseData) data).code);
            }
            back.onSuccess(data);
        });
    }
}
