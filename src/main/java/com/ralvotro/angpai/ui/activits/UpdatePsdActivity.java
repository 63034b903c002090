/*
 * Password reset screen driven by a phone number and a verification code. The code button checks
 * the phone and submits buildUpdatePsdCodeApi; its callback, UpdatePsdActivity$1, starts the
 * countdown. The submit button checks all four fields, requires both passwords to match and
 * submits buildUpdatePsdApi, handled by UpdatePsdActivity$3. Both requests share one lazily
 * created LoadingView that the callbacks dismiss.
 */
package com.ralvotro.angpai.ui.activits;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.angpai.base.loading.LoadingView;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.ui.other.CmToast;
import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

public class UpdatePsdActivity extends BaseActivity {

    @BindView(R.id.tv_title_center) TextView tvTitleCenter;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tv_btn_code) TextView tvBtnCode;
    @BindView(R.id.et_psd) EditText etPsd;
    @BindView(R.id.et_psd_r) EditText etPsdR;
    @BindView(R.id.iv_btn_scan_1) ImageView ivBtnScan1;
    @BindView(R.id.iv_btn_scan_2) ImageView ivBtnScan2;
    @BindView(R.id.tv_btn_time) TextView tvBtnTime;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);

        tvTitleCenter.setText("修改密码");

        // countTimer must exist before a code request succeeds, because UpdatePsdActivity$1 calls
        // startCountTimer on it.
        countTimer = new CountTimer();
        // passwordVisible starts false, so both password fields open masked with the unscan icon.
        setPasswordVisible(passwordVisible);
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_code, R.id.iv_btn_scan_1, R.id.iv_btn_scan_2, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_code:


                String phone = a_2.j(etPhone);
                if (phone.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入手机号码");
                    return;
                }
                // Created on first use and reused by later requests. The callbacks dismiss this
                // same instance, so it must be assigned before submit.
                if (loadDialog == null) loadDialog = new LoadingView(this);
                loadDialog.show();

                CommonApi.buildUpdatePsdCodeApi(phone).submit(new UpdatePsdActivity$1(this));
                break;
            case R.id.iv_btn_scan_1:
            case R.id.iv_btn_scan_2:
                // Both eye icons flip one shared flag, so the two password fields switch together.
                passwordVisible = !passwordVisible;
                setPasswordVisible(passwordVisible);
                break;
            case R.id.tv_btn_submit:
                String phone1 = a_2.j(etPhone);
                // Checks run in field order and stop at the first empty field, so each tap shows
                // at most one toast.
                if (phone1.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入手机号码");
                    return;
                }
                String code = a_2.j(etCode);
                if (code.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入验证码");
                    return;
                }
                String password = a_2.j(etPsd);
                if (password.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入密码");
                    return;
                }
                String passwordC = a_2.j(etPsdR);
                if (passwordC.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入确认密码");
                    return;
                }

                // Compared only after the empty checks, so a mismatch message appears only when
                // both fields have text.
                if (!password.equals(passwordC)) {
                    CmToast.showLong(UpdatePsdActivity.this, "前后两次输入密码不一致");
                    return;
                }

                if (loadDialog == null) loadDialog = new LoadingView(this);
                loadDialog.show();

                CommonApi.buildUpdatePsdApi(phone1, code, password).submit(new UpdatePsdActivity$3(this));

                break;
        }
    }

    public LoadingView loadDialog;
    public CountTimer countTimer;

    /**
     * Changing the input type can reset the cursor, so each field's selection end is read first
     * and restored afterwards. For example, a caret at 4 in an 8-character password is put back at
     * 4.
     */
    public void setPasswordVisible(boolean passwordVisible) {
        if (passwordVisible) {
            int et_psd_index = etPsd.getSelectionEnd();
            int et_psd_r_index = etPsdR.getSelectionEnd();
            etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPsdR.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivBtnScan1.setImageResource(R.drawable.icon_login_psd_scan);
            ivBtnScan2.setImageResource(R.drawable.icon_login_psd_scan);
            etPsd.setSelection(et_psd_index);
            etPsdR.setSelection(et_psd_r_index);
        } else {
            int et_psd_index = etPsd.getSelectionEnd();
            int et_psd_r_index = etPsdR.getSelectionEnd();
            // The password variation is combined with TYPE_CLASS_TEXT so the field masks its text.
            etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            etPsdR.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivBtnScan1.setImageResource(R.drawable.icon_login_psd_unscan);
            ivBtnScan2.setImageResource(R.drawable.icon_login_psd_unscan);
            etPsd.setSelection(et_psd_index);
            etPsdR.setSelection(et_psd_r_index);
        }
    }

    /**
     * Flipped by either eye icon and passed to setPasswordVisible; false means masked.
     */
    public boolean passwordVisible = false;
}
