/*
 * Panel with a choose-user control and three user text fields. During iniView it shows itself only
 * when AppUtils.isWzTypeOne() is true and is set to GONE otherwise. It then requests the home page
 * through PublicHttp, with a callback that receives this view. A click on choose-user goes to a
 * ViewClickAction that receives this view and code 10.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;

import app.click2.ViewClickAction;

import va.HomePageCallback;

import app.util2.AppUtils;

public class MinyCheckView extends BaseXViewGroup {

    public MinyCheckView(Context context) {
        super(context);
    }

    public MinyCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_check;
    }

    public TextView chooseUserText,userNameText, userPhoneText, userDianText;

    public final void loadHomePage() {
        // The callback holds this view, so the text fields it may use must already be found.
        // iniView calls this only after the findViewById calls.
        PublicHttp.getInstance().getHomePage(new HomePageCallback(this));
    }

    @Override
    public final void iniView() {
        super.iniView();
        chooseUserText = findViewById(R.id.miny_choose_user);
        userNameText = findViewById(R.id.miny_user_name);
        userPhoneText = findViewById(R.id.miny_user_phone);
        userDianText = findViewById(R.id.miny_user_dian);

        // This check runs once at setup. A later change in its result does not update the
        // visibility.
        setVisibility(AppUtils.isWzTypeOne() ? VISIBLE : GONE);
        // The request is sent even when the line above has just set the view to GONE.
        loadHomePage();
    }

    @Override
    public final void initListener() {
        super.initListener();
        chooseUserText.setOnClickListener(new ViewClickAction(this, 10));
    }
}
