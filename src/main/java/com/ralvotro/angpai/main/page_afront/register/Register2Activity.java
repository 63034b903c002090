/*
 * Second register screen. It collects account, password twice, company name, legal person, region
 * and address, and checks them in that order. It then submits them with step 1's phone and the
 * parsed WeChat data. The region comes from an AddressChoiceDiaLog whose callback sets the three
 * codes and the area text. On code 200, the reply content is saved as the token and
 * Register3Activity replaces this screen.
 */
package com.ralvotro.angpai.main.page_afront.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.dialog.addess.AddressChoiceDiaLog;

import java.util.List;
import java.util.Map;

import app.util2.AppUtils;
import toast.ToastUtils;

/**
 * 注册 step 2: account, password, the shop's name, legal person and address. A registered user is
 * signed in and goes on to the qualification step.
 */
public class Register2Activity extends BaseXActivity {
    public String phone;
    public String wxCode;
    public EditText accountInput;
    public EditText passInput;
    public EditText passAgainInput;
    public EditText nameInput;
    public EditText legalInput;
    public TextView areaText;
    public EditText addressInput;
    /**
     * All three stay 0 until the region dialog reports; a districtCode of 0 is how submit knows no
     * region was chosen.
     */
    public int provinceCode;
    public int cityCode;
    public int districtCode;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册");
        phone = getIntent().getStringExtra("phone");
        wxCode = getIntent().getStringExtra("wxcode");
    }

    @Override
    public final void initView() {
        super.initView();
        accountInput = findViewById(R.id.pages_reg_account);
        passInput = findViewById(R.id.pages_reg_pass);
        passAgainInput = findViewById(R.id.pages_reg_pass2);
        nameInput = findViewById(R.id.pages_reg_name);
        legalInput = findViewById(R.id.pages_reg_legal);
        areaText = findViewById(R.id.pages_reg_area);
        addressInput = findViewById(R.id.pages_reg_address);
        setOnClick(R.id.pages_reg_area, R.id.pages_reg_submit);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.pages_reg_area) {
            // The current codes go in as params; before any pick they are all 0.
            BaseXPopup areaDialog = new AddressChoiceDiaLog(this, 1, new Object[]{provinceCode, cityCode, districtCode});
            // Receives the two lists the dialog reports after its third pick: codes, then names,
            // each in province, city, district order. The action value is not checked.
            areaDialog.setOnViewChangeListener((action, args) -> {
                List<Integer> codes = (List<Integer>) args[0];
                List<String> names = (List<String>) args[1];
                provinceCode = codes.get(0);
                cityCode = codes.get(1);
                districtCode = codes.get(2);
                // Names are joined with no separator: 浙江省, 杭州市 and 西湖区 give 浙江省杭州市西湖区.
                areaText.setText(names.get(0) + names.get(1) + names.get(2));
            });
            areaDialog.show();
            return;
        }
        String account = accountInput.getText().toString().trim();
        String pass = passInput.getText().toString().trim();
        String name = nameInput.getText().toString().trim();
        String legal = legalInput.getText().toString().trim();
        String address = addressInput.getText().toString().trim();
        // The first failing check shows its toast and nothing is sent; a 5-character password
        // stops at the length check even if later fields are empty.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入账号");
        } else if (pass.length() < 6) {
            ToastUtils.show("请输入至少6位密码");
        } else if (!pass.equals(passAgainInput.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入企业名称");
        } else if (TextUtils.isEmpty(legal)) {
            ToastUtils.show("请输入法人姓名");
        } else if (districtCode == 0) {
            ToastUtils.show("请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请输入详细地址");
        } else {
            // wxcode is JSON text from step 1; when it is empty or null, no WeChat map is sent.
            Map<String, String> wxMap = TextUtils.isEmpty(wxCode) ? null : (Map<String, String>) JSON.parse(wxCode);
            showLoadingView();
            CommonApi.buildRegistApi(phone, account, pass, name, legal, provinceCode, cityCode, districtCode, address, wxMap)
                    .submit(new RequestBack<ResponseData<String>>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFailed(ERR err) {
                            hideLoadingView();
                            ToastUtils.show(err.msg);
                        }

                        @Override
                        public void onSuccess(ResponseData<String> data) {
                            hideLoadingView();
                            if (data.getCode() != 200) {
                                ToastUtils.show(data.getMessage());
                                return;
                            }
                            // Saves the reply content as the token before step 3 opens.
                            AppUtils.Companion.saveToken(data.getContent());
                            startActivity(new Intent(Register2Activity.this, Register3Activity.class));
                            // Closing here keeps back from step 3 from returning to the filled
                            // form.
                            finish();
                        }
                    });
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_register2;
    }
}
