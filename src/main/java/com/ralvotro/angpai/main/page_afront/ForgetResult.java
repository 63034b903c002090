/*
 * Network callback for ForgetActivity's password reset: code 200 toasts success and closes the
 * screen, any other code shows the server message, and an error shows the exception message.
 */
package com.ralvotro.angpai.main.page_afront;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import toast.ToastUtils;

class ForgetResult extends StringCallBack<HttpRoot<Object>> {
    final ForgetActivity activity;

    public ForgetResult(
            ForgetActivity activity,
            Context context
    ) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<Object>> response) {
        ToastUtils.show(response.getException().getMessage());
    }

    /**
     * Hides the loading view once the request ends, after success or error.
     */
    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccess(Response<HttpRoot<Object>> response) {
        if (response.body().code == 200) {
            ToastUtils.show("重置密码成功");
            activity.finish();
        } else {
            ToastUtils.show(response.body().message);
        }

    }

}
