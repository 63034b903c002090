/*
 * Shows the password-reset form. initView binds the username, phone, code and two password fields
 * plus their buttons, and pre-fills the username for a logged-in user. initListener hands each
 * button to a listener object built from this activity and a mode code. The sending, verified and
 * countdown fields are public and are never set here; countdown is only read, to cancel it when
 * the screen is destroyed.
 */
package com.ralvotro.angpai.main.page_afront;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.timer.ActionCountDownTimer;
import app.util2.AppUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class ForgetActivity extends BaseXActivity {

    public ImageView passToggle;
    public ImageView confirmPassToggle;
    public EditText usernameInput, phoneInput, codeInput, passInput, confirmPassInput;
    public TextView sendCodeButton, submitButton;
    public boolean sending;
    public ActionCountDownTimer countdown;
    public boolean verified;
    /**
     * Listener modes are counted from this value: 0 serves the submit button and the first
     * password toggle, and 1 serves the send-code button and the confirm-password toggle.
     */
    public static final int DEFAULT_STATE=0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        // The base setup runs first, so the title is set on a screen that is already initialised.
        super.initCreate(savedInstanceState);
        setTitleText("重置密码");
    }

    @Override
    public final void initView() {
        super.initView();
        usernameInput = findViewById(R.id.forg_name);
        phoneInput = findViewById(R.id.forg_phone);
        codeInput = findViewById(R.id.forg_code);
        passInput = findViewById(R.id.forg_pass);
        confirmPassInput = findViewById(R.id.forg_cfpass);
        sendCodeButton = findViewById(R.id.forg_fscode);
        submitButton = findViewById(R.id.forg_ok);
        passToggle = findViewById(R.id.forg_passyj);
        confirmPassToggle = findViewById(R.id.forg_cfpassyj);
        // The field is filled only for a logged-in user whose stored username is non-empty;
        // setFocusable(false) then keeps the user from editing it.
        if (AppUtils.isLoggedIn() && !TextUtils.isEmpty(AppUtils.getUserBean().user_info.username)){
            usernameInput.setText(AppUtils.getUserBean().user_info.username);
            usernameInput.setFocusable(false);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Submit and send-code share one click class, told apart only by the mode passed in.
        submitButton.setOnClickListener(new ForgetClickAction(this, DEFAULT_STATE));
        sendCodeButton.setOnClickListener(new ForgetClickAction(this, DEFAULT_STATE+1));
        passToggle.setOnClickListener(new PasswordVisibilityToggle(this, DEFAULT_STATE));
        confirmPassToggle.setOnClickListener(new PasswordVisibilityToggle(this, DEFAULT_STATE+1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // countdown stays null until something starts a timer, so the check avoids a
        // NullPointerException; cancelling stops ticks from reaching a screen that is gone.
        if (countdown != null) {
            countdown.cancel();
        }
    }
}
