/*
 * Drives the login screen. initCreate builds the two tab entries (username login and phone login).
 * initView binds the views, restores remembered credentials and builds the agreement text with two
 * clickable, coloured spans. initListener hands each control to a listener object with a numeric
 * code. The tab list is created in initCreate and read by setTabData in initView, so initView must
 * run after initCreate or the tab layout receives null. A running countdown is cancelled on
 * destroy.
 */
package com.ralvotro.angpai.main.page_afront;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.delegate.TypedDelegate;
import app.timer.ActionCountDownTimer;
import com.lornelio.xbase.tools.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.tools.ShopUtils;

import java.util.ArrayList;

// 登录 Activity
public class LoginActivity extends BaseXActivity {

    public TextView forgetPassText, registerText, loginButton, sendCodeButton;
    public LinearLayout rememberLayout, loginButtons;
    public ImageView scanButton, wxButton, closeButton;
    public CheckBox agreeCheckBox, rememberCheckBox;
    public EditText phoneInput, passInput;
    public TextView infoText;
    public CommonTabLayout tabLayout;
    public ArrayList<CustomTabEntity> tabFragments;
    public ArrayList<String> tabTitles;
    public boolean rememberChecked;
    /**
     * Starts at 0, matching the tab that initView selects.
     */
    public int currentTab = 0;
    public ActionCountDownTimer countdown;

    /**
     * The type travels as the "type" extra of the intent; the account-switch callback passes 1.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        ShopUtils.showAssetsDialog(this);
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("用户名登录");
        tabTitles.add("手机号登录");
        // Each title gets one LoginTabEntity with the loop index as its position, which keeps
        // titles and entries aligned: 0 is username login and 1 is phone login.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabFragments.add(new LoginTabEntity(this, i));
        }
    }

    @Override
    public final void initView() {
        super.initView();
        sendCodeButton = findViewById(R.id.login_fscode);
        loginButtons = findViewById(R.id.login_lbut);
        phoneInput = findViewById(R.id.login_phone);
        passInput = findViewById(R.id.login_pass);
        loginButton = findViewById(R.id.login_ok);
        scanButton = findViewById(R.id.login_scan);
        wxButton = findViewById(R.id.login_wx);
        forgetPassText = findViewById(R.id.login_forgetpsd);
        registerText = findViewById(R.id.login_register);
        infoText = findViewById(R.id.login_info);
        closeButton = findViewById(R.id.login_close);

        rememberLayout = findViewById(R.id.checkbox_mm_lyout);
        agreeCheckBox = findViewById(R.id.checkbox);
        rememberCheckBox = findViewById(R.id.checkbox_mm);

        tabLayout = findViewById(R.id.simple_common_tab);
        tabLayout.setTabData(tabFragments);
        tabLayout.setCurrentTab(0);

        // The flag is read back as an int cast from the stored object. Only the value 1 counts as
        // remembered; any other value, including the default 0, leaves the box unchecked.
        int isremember = (int) SPUtils.get(this, "remember", 0);
        rememberCheckBox.setChecked(isremember == 1);
        if (isremember == 1) {
            String account = (String) SPUtils.get(this, "Account", "");
            String pass = (String) SPUtils.get(this, "Pass", "");
            // The fields are filled only when both saved values are non-empty, so an account saved
            // without a password is not shown.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pass)) {
                phoneInput.setText(account);
                passInput.setText(pass);
            }
        }

        // The offsets count characters of this text. 6 to 12 covers the first bracketed title
        // (indices 6 through 11), and 13 to 19 covers the second (indices 13 through 18, the last
        // character). Index 12 is the separator between them and stays plain. If the text changes,
        // these offsets must be recounted.
        SpannableString spanString = new SpannableString("已阅读并同意《用户协议》、《隐私政策》");
        spanString.setSpan(new AgreementLinkClick(this, 0),
                6, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new AgreementLinkClick(this, 1),
                13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)),
                6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new ForegroundColorSpan(getColor(R.color.C11)),
                13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoText.setText(spanString);
        // Without LinkMovementMethod the TextView would not pass taps on to the click spans.
        infoText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tab changes go to a TypedDelegate with code 15 rather than to one of the click classes.
        tabLayout.setOnTabSelectListener(new TypedDelegate(this, 15));
        // The code tells the shared click class which control it serves: 0 is send code, 1 is
        // login, 2 is forgot password, 3 is register, and 4 is the wx button.
        sendCodeButton.setOnClickListener(new LoginButtonClick(this, 0));
        forgetPassText.setOnClickListener(new LoginButtonClick(this, 2));
        registerText.setOnClickListener(new LoginButtonClick(this, 3));
        loginButton.setOnClickListener(new LoginButtonClick(this, 1));
        wxButton.setOnClickListener(new LoginButtonClick(this, 4));
        // The scan and close buttons share one listener class, told apart by 0 and 1.
        scanButton.setOnClickListener(new LoginPasswordToggle(this, 0));
        closeButton.setOnClickListener(new LoginPasswordToggle(this, 1));
        rememberCheckBox.setOnCheckedChangeListener(new RememberCheckListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // countdown is null until a timer is started; cancelling it stops ticks after the screen
        // is gone.
        if (countdown != null) {
            countdown.cancel();
        }
    }
}
