/*
 * Click handler for the login screen whose type picks the action: 0 requests an SMS code, 1 logs
 * in by password or by SMS code depending on LoginActivity.currentTab, 2 opens password recovery,
 * 3 opens registration, and any other type starts WeChat authorization. Both login modes and
 * WeChat require the agreement box to be ticked; a failed check shows a toast and returns before
 * the loading view is shown.
 */
package com.ralvotro.angpai.main.page_afront;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.main.page_afront.register.Register1Activity;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import keyboard.KeyboardUtils;
import toast.ToastUtils;

public final class LoginButtonClick extends SingleClickListener {
    public final LoginActivity activity;

    /** 0 手机号发送验证码, 1 登录按钮 , 2 忘记密码 , 3 注册 , other 微信登录 */
    public final int type;

    public LoginButtonClick(LoginActivity context, int type) {
        this.type = type;
        this.activity = context;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        LoginActivity context = activity;
        switch (type) {
            case 1:
                KeyboardUtils.hideKeyboard(context);
                // The same two fields serve both tabs: on tab 1 passInput holds the SMS code.
                String phoneString = a_2.j(context.phoneInput);
                String passString = a_2.j(context.passInput);
                // Only tabs 0 and 1 act; any other currentTab value makes this click do nothing.
                if (context.currentTab == 0) {
                    if (TextUtils.isEmpty(phoneString)) {
                        ToastUtils.show("请输入账户");
                        return;
                    } else if (TextUtils.isEmpty(passString)) {
                        ToastUtils.show("请输入密码");
                        return;
                    } else if (!context.agreeCheckBox.isChecked()) {
                        ToastUtils.show("请认真阅读用户协议");
                        return;
                    }
                    // All spaces are removed, not just the ends, e.g. "138 1234 5678" is sent as
                    // "13812345678".
                    phoneString = phoneString.replaceAll(" ", "");
                    passString = passString.replaceAll(" ", "");

                    context.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("username", phoneString);
                    map.put("password", passString);
                    // Username and password are also handed to NormalLoginResult along with the
                    // activity.
                    OKHttp.post(map, "https://www.app.example/api/user/login/userLogin", new NormalLoginResult(context, context, phoneString, passString));
                }
                if (context.currentTab == 1) {
                    if (TextUtils.isEmpty(phoneString)) {
                        ToastUtils.show("请输入手机号码");
                        return;
                    } else if (TextUtils.isEmpty(passString)) {
                        ToastUtils.show("请输入验证码");
                        return;
                    } else if (!context.agreeCheckBox.isChecked()) {
                        ToastUtils.show("请认真阅读用户协议");
                        return;
                    }
                    phoneString = phoneString.replaceAll(" ", "");
                    passString = passString.replaceAll(" ", "");

                    context.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", phoneString);
                    map.put("code", passString);
                    OKHttp.post(map, "https://www.app.example/api/user/login/codeLogin", new PhoneLoginResult(context, context));
                }
                break;
            case 0:
                // Emptiness is checked on the raw text, so a field of only spaces passes this test
                // and must then still be exactly 11 characters.
                if (TextUtils.isEmpty(context.phoneInput.getText())) {
                    ToastUtils.show("请填写手机号码");
                } else if (context.phoneInput.getText().length() != 11) {
                    ToastUtils.show("请填写正确的手机号码");
                } else {
                    context.showLoadingView();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", context.phoneInput.getText().toString().trim());
                    // The login flow sends type 4 to the shared sendSms endpoint;
                    // ForgetClickAction sends 2.
                    map.put("type", 4);
                    OKHttp.postSms(map, "https://www.app.example/api/user/common/sendSms", new LoginSmsResult(context, context));
                }
                break;
            case 2:
                context.startActivity(new Intent(context, ForgetActivity.class));
                break;
            case 3:
                context.startActivity(new Intent(context, Register1Activity.class));
                break;
            default:
                KeyboardUtils.hideKeyboard(context);
                // The agreement check comes after hiding the keyboard, and nothing is sent when it
                // fails.
                if (!context.agreeCheckBox.isChecked()) {
                    ToastUtils.show("请认真阅读用户协议");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo requests user-info authorization; this method only sends the
                // request and does not wait for the result.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                //请求发送失败
                if (!api.sendReq(req)) {
                    ToastUtils.show("微信唤起失败");
                }
                break;
        }
    }
}
