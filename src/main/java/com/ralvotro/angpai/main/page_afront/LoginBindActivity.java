/*
 * Screen that binds a WeChat login to an existing account: it needs a wxcode extra that parses as
 * a JSON object and submits it with the typed account and password through CommonApi's bind call.
 * All buttons go through onViewClicked. A response with code 200 stores the returned token and
 * opens either the salesman home or the main home; other codes and network failures show a toast.
 */
package com.ralvotro.angpai.main.page_afront;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.SPUtils;
import com.lornelio.xbase.ui.other.CmToast;
import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_afront.register.Register1Activity;
import com.ralvotro.angpai.main_ywy.YwyActivity;
import com.ralvotro.angpai.tools.KeyboardUtils;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

import java.util.Map;

import app.util2.AppUtils;

/**
 * 绑定已有账号
 */

public class LoginBindActivity extends BaseXActivity {

    /**
     * Raw wxcode extra; it is forwarded to registration as is and parsed as JSON only when logging
     * in.
     */
    public String wxCode;
    /**
     * Created on the first login attempt and reused afterwards.
     */
    public LoadingView loadingView;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_psd)
    EditText etPsd;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            wxCode = intent.getStringExtra("wxcode");
        }
        // finish() only requests closing and does not stop this method; with no wxcode the screen
        // closes before it can be used.
        if (TextUtils.isEmpty(wxCode)) {
            finish();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        // Looks up the same ids used by the @BindView annotations above.
        etAccount = findViewById(R.id.et_account);
        etPsd = findViewById(R.id.et_psd);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_bind;
    }

    @OnClick({R.id.tv_btn_login, R.id.iv_btn_close,R.id.tv_btn_forgetpsd,R.id.tv_btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_btn_close://关闭
                finish();
                break;
            case R.id.tv_btn_register://注册
                // The wxcode travels on to registration and this screen closes, unlike forgotten
                // password below, which leaves this screen on the back stack.
                startActivity(new Intent(this, Register1Activity.class).putExtra("wxcode", wxCode));
                finish();
                break;
            case R.id.tv_btn_forgetpsd://忘记密码

                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_btn_login://登录

                // Both inputs are read via a_2.j; an empty result stops here with a toast before
                // any keyboard or network work.
                String userName = a_2.j(etAccount);
                if (userName.length() < 1) {
                    CmToast.showLong(LoginBindActivity.this, "请输入账号");
                    return;
                }
                String userPsd = a_2.j(etPsd);
                if (userPsd.length() < 1) {
                    CmToast.showLong(LoginBindActivity.this, "请输入密码");
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                if (loadingView == null) {
                    loadingView = new LoadingView(this);
                }
                // A wxcode that is empty, not JSON, or JSON that is not an object leaves wxMap
                // null, because the parse or cast error is swallowed, and that closes the screen
                // with a system-error toast.
                Map wxMap = null;
                try {
                    if (!TextUtils.isEmpty(wxCode)) {
                        wxMap = (Map) JSON.parse(wxCode);
                    }
                } catch (Exception ignored) {
                }
                if (wxMap == null) {
                    CmToast.showLong(LoginBindActivity.this, "系统错误");
                    finish();
                    return;
                }
                // Shown only after every check has passed, so the early returns above leave no
                // spinner to dismiss.
                loadingView.show();
                CommonApi.buildLoginWxBindApi(userName, userPsd, wxMap).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        if (loadingView != null) {
                            loadingView.dismiss();
                        }
                        // Only code 200 counts as success; its content is saved as the token
                        // before AppUtils.isSalesman is called, which picks between the two home
                        // screens.
                        if (data.getCode() == 200) {
                            AppUtils.saveToken(data.getContent());
                            if (AppUtils.isSalesman()) {
                                YwyActivity.start(LoginBindActivity.this);
                            } else {
                                // Non-salesman logins also store show_login_pop = ok before
                                // opening home.
                                SPUtils.put(LoginBindActivity.this, "show_login_pop", "ok");
                                MainActivity.startHome(LoginBindActivity.this);
                            }
                        } else {
                            CmToast.showLong(LoginBindActivity.this, data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        if (loadingView != null) {
                            loadingView.dismiss();
                        }
                        // Any transport failure gives the same network hint; the server's own
                        // message is shown only for non-200 responses.
                        CmToast.showLong(LoginBindActivity.this, "绑定失败,请检查网络是否通畅");
                    }
                });
                break;
        }
    }

}
