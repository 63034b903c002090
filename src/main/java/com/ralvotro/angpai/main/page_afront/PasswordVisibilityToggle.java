/*
 * Eye-icon listener for the forgotten-password screen: type 0 toggles the new-password field and
 * any other type toggles the confirmation field, each switching between masked and plain text and
 * swapping its toggle icon. Each field keeps its own state flag on ForgetActivity, so the two
 * toggle independently.
 */
package com.ralvotro.angpai.main.page_afront;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralvotro.angpai.R;

public final class PasswordVisibilityToggle implements View.OnClickListener {
    public final ForgetActivity activity;

    /**
     * 0 密码-> 显示隐藏,  其他 再次密码-> 显示隐藏
     */
    public final int type;

    public PasswordVisibilityToggle(ForgetActivity context, int type) {
        this.type = type;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        ForgetActivity context = activity;
        switch (type) {
            case 0:
                // sending is used as the new password's visibility state: true means plain text is
                // showing, so this click masks it.
                if (context.sending) {
                    context.passToggle.setImageResource(R.drawable.icon_login_psd_unscan);
                    context.passInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // 光标定在尾部
                    context.passInput.setSelection(context.passInput.getText().length());
                } else {
                    context.passToggle.setImageResource(R.drawable.icon_login_psd_scan);
                    context.passInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // The cursor goes back to the end after the transformation change, as in the
                    // masked branch.
                    context.passInput.setSelection(context.passInput.getText().length());
                }
                // The flag is flipped only after the view is updated, so icon, masking and flag
                // stay in step.
                context.sending = !context.sending;
                break;
            default:
                // verified plays the same role for the confirmation field.
                if (context.verified) {
                    context.confirmPassToggle.setImageResource(R.drawable.icon_login_psd_unscan);
                    context.confirmPassInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // 光标定在尾部
                    context.confirmPassInput.setSelection(context.confirmPassInput.getText().length());
                } else {
                    context.confirmPassToggle.setImageResource(R.drawable.icon_login_psd_scan);
                    context.confirmPassInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    context.confirmPassInput.setSelection(context.confirmPassInput.getText().length());
                }
                context.verified = !context.verified;
                break;
        }
    }
}
