/*
 * Popup with only the layout for a losing spin and a close button wired to ClickDispatcher with
 * type 4, separate from the 3 and 5 used by the other wheel popups.
 */
package com.ralvotro.angpai.main.page_home.wheel.pop;

import android.content.Context;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import app.adapter.ClickDispatcher;

/**
 * Shown when a spin wins nothing.
 */
public class WheelWinningNoPop extends BaseXPopup {
    public WheelWinningNoPop(Context context, int type) {
        super(context, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_wheel_no_pop;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.x_home_whe_no_close).setOnClickListener(new ClickDispatcher(this, 4));
    }
}
