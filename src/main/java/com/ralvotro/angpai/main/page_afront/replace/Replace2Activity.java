/*
 * Second step of the number change: a form for the new number and its code. The send-code button
 * goes to Replace2ClickListener type 0 and the confirm button to type 1. It holds the countdown
 * the listener starts and cancels it in onDestroy before the base teardown.
 */
package com.ralvotro.angpai.main.page_afront.replace;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.timer.ActionCountDownTimer;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class Replace2Activity extends BaseXActivity{

    public static final int INITIAL_VALUE;
    public TextView okButton,sendCodeButton,phoneInput,codeInput;
    public ActionCountDownTimer countDown;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final int getLayoutId() {return R.layout.activity_replace_2;}
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换绑手机");
        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        // "phone" is the previously bound number put by Replace1ClickListener.
        String mobile = intent.getStringExtra("phone");
    }
    @Override
    public final void initView() {
        super.initView();
        phoneInput = findViewById(R.id.re2_phone);
        codeInput = findViewById(R.id.re2_code);
        sendCodeButton = findViewById(R.id.re2_fscode);
        okButton = findViewById(R.id.re2_ok);
    }
    @Override
    public final void initListener() {
        super.initListener();
        sendCodeButton.setOnClickListener(new Replace2ClickListener(this,0));
        okButton.setOnClickListener(new Replace2ClickListener(this,1));

    }
    @Override
    public void onDestroy() {
        // The timer is stopped before super.onDestroy so it does not keep running against a
        // destroyed screen; it is null if no code was sent.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

}
