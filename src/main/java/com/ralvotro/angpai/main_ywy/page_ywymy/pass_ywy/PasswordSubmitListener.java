/*
 * Checks the change-password form of UpPassActivity when the submit view is clicked, and sends the
 * old and new password to the server once every check passes. The checks run in order and stop at
 * the first failure with a toast: empty old password, empty new password, empty confirmation, then
 * a mismatch between new and confirmation. The activity's loading view is shown just before the
 * POST and hidden in onFinish. A perfect response shows a success toast and opens LoginActivity
 * with argument 1; other responses show the server's message.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.pass_ywy;

import android.view.View;

import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.main.page_afront.LoginActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

import toast.ToastUtils;

import java.util.HashMap;

// Text view click listener - handles password change
public final class PasswordSubmitListener extends SingleClickListener {
    public final UpPassActivity activity;

    public PasswordSubmitListener(UpPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The old password is trimmed first, so input made only of spaces counts as empty and is
        // rejected.
        String oldPass = activity.oldPassword.getText().toString().trim();
        if (oldPass.length() <= 0) {
            CmToast.showLong(activity, "请输原密码");
            return;
        }
        String newPass = com.fuiou.pay.lib.bank.activity.a_2.j(activity.newPassword);
        if (newPass.length() <= 0) {
            CmToast.showLong(activity, "请输入密码");
            return;
        }
        String confirmPass = com.fuiou.pay.lib.bank.activity.a_2.j(activity.confirmPassword);
        if (confirmPass.length() <= 0) {
            CmToast.showLong(activity, "请输入确认密码");
            return;
        }
        // The comparison is exact and case-sensitive, so "Abc1" against "abc1" is rejected as a
        // mismatch.
        if (!newPass.equals(confirmPass)) {
            CmToast.showLong(activity, "前后两次输入密码不一致");
            return;
        }

        activity.showLoadingView();
        HashMap<String, Object> params = new HashMap<>();
        params.put("old_password", oldPass);
        // confirmPass is sent as the new password; after the equality check it holds the same text
        // as newPass.
        params.put("password", confirmPass);
        OKHttp.post(params, "https://www.app.example/api/salesman/updatePassword", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<Object>> response) {
                ToastUtils.showError(response);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                ToastUtils.showToast("密码修改成功");
                LoginActivity.start(activity, 1);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                ToastUtils.showToast(response.body().message);
            }

            @Override
            public void onFinish() {
                // Hiding the loading view here, not in the success handlers, means it is also
                // cleared after onError and onSuccessOther.
                activity.hideLoadingView();
            }
        });
    }
}
