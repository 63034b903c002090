/*
 * First register screen. It checks the phone number, then either requests an SMS code or checks
 * the entered code, both through CommonApi with a Step1Callback. The callback tells the two apart
 * by its phone field: null for a send, the number for a check. A passed check opens
 * Register2Activity with the phone and the WeChat extra and closes this screen.
 */
package com.ralvotro.angpai.main.page_afront.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;

import app.timer.ActionCountDownTimer;
import toast.ToastUtils;

/**
 * 注册 step 1: the mobile number and its SMS code. A verified number goes on to step 2, with the
 * WeChat data ("wxcode") of a WeChat sign-in, if any.
 */
public class Register1Activity extends BaseXActivity {
    public EditText phoneInput;
    public EditText codeInput;
    public TextView sendCodeButton;
    public ActionCountDownTimer countdown;
    /**
     * Read from the launching intent and handed to step 2 unchanged; null when the extra is
     * absent.
     */
    public String wxCode;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册");
        wxCode = getIntent().getStringExtra("wxcode");
    }

    @Override
    public final void initView() {
        super.initView();
        phoneInput = findViewById(R.id.pages_reg_phone);
        codeInput = findViewById(R.id.pages_reg_code);
        sendCodeButton = findViewById(R.id.pages_reg_send);
        setOnClick(R.id.pages_reg_send, R.id.pages_reg_next);
    }

    @Override
    public final void onClick(View v) {
        String phone = phoneInput.getText().toString().trim();
        // Guards both buttons: the trimmed number must have exactly 11 characters, so a count such
        // as 10 stops here with a toast.
        if (phone.length() != 11) {
            ToastUtils.show("请填写正确的手机号码");
            return;
        }
        if (v.getId() == R.id.pages_reg_send) {
            showLoadingView();
            // The null phone marks this as a send for the callback.
            CommonApi.buildRegistCodeApi(phone).submit(new Step1Callback(this, null));
            return;
        }
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        showLoadingView();
        // The callback gets the phone, which marks a check and is passed on to step 2.
        CommonApi.buildRegistCodeCheckApi(phone, code).submit(new Step1Callback(this, phone));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a running countdown when the screen goes away; the field is null if no code was
        // ever sent.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_register1;
    }

    /**
     * The code was sent (phone null: the resend countdown starts) or verified (step 2 opens).
     */
    static final class Step1Callback extends RequestBack<ResponseData<Object>> {
        final Register1Activity activity;
        final String phone;

        Step1Callback(Register1Activity activity, String phone) {
            this.activity = activity;
            this.phone = phone;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFailed(ERR err) {
            activity.hideLoadingView();
            ToastUtils.show(err.msg);
        }

        @Override
        public void onSuccess(ResponseData<Object> data) {
            activity.hideLoadingView();
            // A non-200 code only shows the message, for sends and checks alike.
            if (data.getCode() != 200) {
                ToastUtils.show(data.getMessage());
            } else if (phone == null) {
                activity.countdown = new ActionCountDownTimer(activity, 3);
                activity.countdown.start();
                ToastUtils.show("发送成功");
            } else {
                activity.startActivity(new Intent(activity, Register2Activity.class)
                        .putExtra("phone", phone).putExtra("wxcode", activity.wxCode));
                // Closing step 1 keeps back from step 2 from returning here.
                activity.finish();
            }
        }
    }
}
