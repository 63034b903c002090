/*
 * First step of changing the account's phone number. On start it fetches the bound number from the
 * server and shows it. The confirm and send-code buttons go to Replace1ClickListener, which reads
 * codeInput and mobile and stores its timer in countDown. If the lookup fails or returns no
 * number, the screen closes. onDestroy cancels any timer still running.
 */
package com.ralvotro.angpai.main.page_afront.replace;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.timer.ActionCountDownTimer;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.tools.ShopUtils;

import java.util.HashMap;

public class Replace1Activity extends BaseXActivity{

    public static final int INITIAL_VALUE;
    public TextView okButton,phoneText,sendCodeButton;
    public EditText codeInput;
    /**
     * Filled only by a successful lookup in initData, and sent by both listener requests, so it
     * stays null until that lookup succeeds.
     */
    public String mobile;
    /**
     * Created by Replace1ClickListener after a code is sent; null if none was sent.
     */
    public ActionCountDownTimer countDown;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final int getLayoutId() {return R.layout.activity_replace_1;}
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换绑手机");
    }
    @Override
    public final void initView() {
        super.initView();
        okButton = findViewById(R.id.rep1_ok);
        phoneText = findViewById(R.id.re1_phone);
        sendCodeButton = findViewById(R.id.re1_fscode);
        codeInput = findViewById(R.id.re1_code);
        ShopUtils.bindTextChangeListeners(codeInput);
    }
    @Override
    public final void initListener() {
        super.initListener();
        // Type 0 verifies the entered code; type 1 falls to the listener's default branch and
        // sends a code.
        okButton.setOnClickListener(new Replace1ClickListener(this,0));
        sendCodeButton.setOnClickListener(new Replace1ClickListener(this,1));

    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view is hidden in onFinish, which runs on both success and error.
        showLoadingView();
        OKHttp.get("https://www.server.example/api/user/accountSecurity/findMobile",new StringCallBack<HttpRoot<HashMap<String,String>>>(Replace1Activity.this){
            @Override
            public void onFinish() {
                hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, String>>> response) {
                // With no content or an empty mobile there is no number to verify against, so the
                // user is told and the screen closes.
                if(response.body().content!=null&&!TextUtils.isEmpty(response.body().content.get("mobile"))){
                    mobile = response.body().content.get("mobile");
                    com.fuiou.pay.lib.bank.activity.a_2.B(new StringBuilder("已绑定的手机号: "), mobile, phoneText);
                }else{
                    toast.ToastUtils.show("获取手机号失败");
                    finish();
                }
            }

            @Override
            public void onError(Response<HttpRoot<HashMap<String, String>>> response) {
                // The base error handling runs first, then the screen closes because step one
                // cannot go on without the number.
                super.onError(response);
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The check covers the case where no code was ever sent.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
