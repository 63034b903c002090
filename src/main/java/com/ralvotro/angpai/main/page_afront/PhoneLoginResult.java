/*
 * Network callback for phone-code login: a perfect success saves the returned token, then opens
 * YwyActivity when AppUtils reports a salesman or the home screen otherwise. Other successes show
 * the server message. Unlike NormalLoginResult, it stores no account or password, sets no
 * show_login_pop flag, and leaves errors to StringCallBack.
 */
package com.ralvotro.angpai.main.page_afront;

import android.content.Context;

import app.util2.AppUtils;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main_ywy.YwyActivity;
import toast.ToastUtils;

class PhoneLoginResult extends StringCallBack<HttpRoot<String>> {
    final LoginActivity activity;

    public PhoneLoginResult(
            LoginActivity activity,
            Context context
    ) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        AppUtils.saveToken(response.body().content);
        if (AppUtils.isSalesman()) {
            YwyActivity.start(activity);
        } else {
            MainActivity.startHome(activity);
        }
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }
}
