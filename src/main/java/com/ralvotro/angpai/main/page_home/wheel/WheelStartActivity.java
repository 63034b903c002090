/*
 * Entry screen for the wheel draws. It hides the title and top bars, turns off the dark status bar
 * style, finds three draw buttons and a back area, and gives each one a WheelStartClickListener
 * with its own action code. initView must run before initListener, since the listeners are set on
 * the views it finds.
 */
package com.ralvotro.angpai.main.page_home.wheel;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class WheelStartActivity extends BaseXActivity {
    public ImageView mrcjButton, hdcjButton, jfcjButton;
    public LinearLayout backLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wheel_start;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        getImmersionBar().setStatusBarDark(false);
        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override
    public final void initView() {
        super.initView();
        backLayout = findViewById(R.id.whes_back);
        mrcjButton = findViewById(R.id.whees_mrcj);
        jfcjButton = findViewById(R.id.whees_jfcj);
        hdcjButton = findViewById(R.id.whees_hdcj);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Codes 0, 1 and 2 open the daily, points and event draws. Code 3 makes the back area act
        // like the back key.
        mrcjButton.setOnClickListener(new WheelStartClickListener(this,0));
        jfcjButton.setOnClickListener(new WheelStartClickListener(this,1));
        hdcjButton.setOnClickListener(new WheelStartClickListener(this,2));
        backLayout.setOnClickListener(new WheelStartClickListener(this,3));
    }


}
