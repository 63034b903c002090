/*
 * Shows the change-password screen from activity_pass_up with three password fields, a submit view
 * and an image view. initView binds these views into public fields, and initListener attaches the
 * click handlers. PasswordSubmitListener reads the EditText fields directly from this activity,
 * and initListener dereferences submitView and scanView, so initView must run before initListener.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.pass_ywy;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.d;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class UpPassActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;


    public UpPassActivity() {
    }

    public EditText oldPassword;
    public EditText newPassword;
    public EditText confirmPassword;
    public ImageView scanView;
    public TextView submitView;
    public boolean passwordVisible;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_pass_up;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("修改密码");
    }

    @Override
    public final void initView() {
        super.initView();
        oldPassword = findViewById(R.id.upp_edt_lpass);
        newPassword = findViewById(R.id.upp_edt_npass);
        confirmPassword = findViewById(R.id.upp_edt_nqpass);
        submitView = findViewById(R.id.upp_ok);
        scanView = findViewById(R.id.upp_scan);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listener gets this activity so it can read the three fields and show or hide the
        // loading view.
        submitView.setOnClickListener(new PasswordSubmitListener(this));
        scanView.setOnClickListener(new d(this, 12));
    }
}
