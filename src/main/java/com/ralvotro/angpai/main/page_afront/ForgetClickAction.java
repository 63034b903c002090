/*
 * Click handler for the forgotten-password screen that reads ForgetActivity's input fields, checks
 * them in order and posts one of two requests. Type 0 checks every field and sends the password
 * reset; any other type checks only the phone and requests an SMS code. A failed check shows a
 * toast and sends nothing; otherwise the activity's loading view is shown and the response goes to
 * ForgetResult or ShowSmsResult.
 */
package com.ralvotro.angpai.main.page_afront;

import android.text.TextUtils;
import android.view.View;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.HashMap;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

public final class ForgetClickAction extends SingleClickListener {
    public final ForgetActivity activity;

    /** 0.修改密码 其他.发送验证码 */
    public final int type;

    public ForgetClickAction(ForgetActivity context, int type) {
        this.type = type;
        this.activity = context;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        ForgetActivity context = activity;
        switch (type) {
            default:
            // default shares this block with case 1, so any type other than 0, for example 2 or
            // -1, requests an SMS code.
            case 1: {
                KeyboardUtils.hideKeyboard(context);
                // Emptiness is tested on trimmed text, but the 11-character check below uses the
                // raw length, so spaces count toward the 11.
                if (TextUtils.isEmpty(context.phoneInput.getText().toString().trim())) {
                    ToastUtils.show("请填写手机号码");
                } else if (context.phoneInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                } else {
                    context.showLoadingView();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", context.phoneInput.getText().toString().trim());
                    // This flow sends type 2; LoginButtonClick posts 4 to the same sendSms URL.
                    map.put("type", 2);
                    OKHttp.postSms(map, "https://www.app.example/api/user/common/sendSms", new ShowSmsResult(context, context));
                }
                break;
            }
            // Checks run top to bottom and stop at the first failure: username, phone,
            // 11-character phone, code, new password, confirmation, then equality of the two
            // passwords.
            case 0: {
                KeyboardUtils.hideKeyboard(context);
                // 验证输入框
                if (TextUtils.isEmpty(context.usernameInput.getText().toString().trim())) {
                    ToastUtils.show("请填用户名");
                } else if (TextUtils.isEmpty(context.phoneInput.getText().toString().trim())) {
                    ToastUtils.show("请填写手机号码");
                } else if (context.phoneInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                } else if (TextUtils.isEmpty(context.codeInput.getText().toString().trim())) {
                    ToastUtils.show("请填写验证码");
                } else if (TextUtils.isEmpty(context.passInput.getText().toString().trim())) {
                    ToastUtils.show("请填新密码");
                } else if (TextUtils.isEmpty(context.confirmPassInput.getText().toString().trim())) {
                    ToastUtils.show("请填再次填写密码");
                } else if (!a_2.j(context.passInput).equals(context.confirmPassInput.getText().toString().trim())) {
                    ToastUtils.show("密码不一致");
                } else {
                    context.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("username", context.usernameInput.getText().toString().trim());
                    map.put("mobile", context.phoneInput.getText().toString().trim());
                    map.put("code", context.codeInput.getText().toString().trim());
                    map.put("password", context.passInput.getText().toString().trim());
                    // The confirmation field is used only for the equality check and is not sent.
                    OKHttp.post(map, "https://www.app.example/api/user/accountSecurity/verifyResetPassword", new ForgetResult(context, context));
                }
                break;
            }
        }
    }
}
