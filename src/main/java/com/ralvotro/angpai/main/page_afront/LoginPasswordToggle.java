/*
 * Click listener for the login screen: type 0 toggles the password field between masked and plain
 * text and swaps the eye icon, and any other type acts as the back button.
 */
package com.ralvotro.angpai.main.page_afront;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralvotro.angpai.R;

/**
 * 密码显示/隐藏
 */
public final class LoginPasswordToggle implements View.OnClickListener {
    public final LoginActivity activity;

    /**
     * 0 密码-> 显示隐藏, 其他 返回
     */
    public final int type;

    public LoginPasswordToggle(LoginActivity context, int type) {
        this.type = type;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity context = activity;
        switch (type) {
            case 0:
                // rememberChecked serves here as the visibility state: true means the password is
                // currently shown, so this click masks it again.
                if (context.rememberChecked) {
                    context.scanButton.setImageResource(R.drawable.icon_login_psd_unscan);
                    context.passInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // 光标定在尾部
                    context.passInput.setSelection(context.passInput.getText().length());
                } else {
                    context.scanButton.setImageResource(R.drawable.icon_login_psd_scan);
                    context.passInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method can move the cursor, so it is put back
                    // after the last character.
                    context.passInput.setSelection(context.passInput.getText().length());
                }
                // Flipped after the branch so the next click takes the other path.
                context.rememberChecked = !context.rememberChecked;
                break;
            default:
                context.onBackPressed();
                break;
        }
    }
}
