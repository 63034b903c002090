/*
 * Network callback for account and password login. A perfect success saves the returned token and
 * stores the account and password through SPUtils. It then opens YwyActivity when AppUtils reports
 * a salesman, or the home screen otherwise. Other successes show the server message.
 */
package com.ralvotro.angpai.main.page_afront;

import android.content.Context;

import app.util2.AppUtils;
import com.lornelio.xbase.tools.SPUtils;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main_ywy.YwyActivity;
import toast.ToastUtils;

class NormalLoginResult extends StringCallBack<HttpRoot<String>> {
    final LoginActivity activity;
    final String phone;
    final String pass;

    public NormalLoginResult(
            LoginActivity activity,
            Context context,
            String phone,
            String pass) {
        super(context);
        this.activity = activity;
        this.phone = phone;
        this.pass = pass;
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        // Errors get StringCallBack's own handling, with nothing added here.
        super.onError(response);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<String>> response) {
        ToastUtils.show(response.body().message);
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        AppUtils.saveToken(response.body().content);
        SPUtils.put(activity, "Account", this.phone);
        SPUtils.put(activity, "Pass", this.pass);
        if (AppUtils.isSalesman()) {
            YwyActivity.start(activity);
        } else {
            // Only the non-salesman path sets show_login_pop to ok before going home.
            SPUtils.put(activity, "show_login_pop", "ok");
            MainActivity.startHome(activity);
        }
    }

    @Override
    public void onFinish() {
        // Hides the loading view once the request ends, whichever path ran.
        activity.hideLoadingView();
    }
}
