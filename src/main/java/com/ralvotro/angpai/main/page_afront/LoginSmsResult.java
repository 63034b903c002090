/*
 * Network callback for sending LoginActivity's SMS code: a perfect success starts the activity's
 * resend countdown and toasts, other successes show the server message, and errors show the
 * exception text.
 */
package com.ralvotro.angpai.main.page_afront;

import android.content.Context;

import app.timer.ActionCountDownTimer;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import toast.ToastUtils;

class LoginSmsResult extends StringCallBack<HttpRoot<Object>> {
    final LoginActivity activity;

    public LoginSmsResult(
            LoginActivity activity,
            Context context
    ) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Response<HttpRoot<Object>> response) {
        ToastUtils.show(response.getException().getMessage());
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Object>> response) {
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        // Each successful send overwrites the activity's countdown field; the argument 2 differs
        // from the 1 and 3 the other code screens pass.
        activity.countdown = new ActionCountDownTimer(activity, 2);
        activity.countdown.start();
        ToastUtils.show("发送成功");
    }

    @Override
    public void onFinish() {
        // Runs once the request ends, on either path.
        activity.hideLoadingView();
    }

}
