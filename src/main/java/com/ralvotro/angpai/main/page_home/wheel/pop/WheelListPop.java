/*
 * Popup that lists the user's wheel prizes in a WheelPopListView; its close button dispatches
 * click type 3 through ClickDispatcher.
 */
package com.ralvotro.angpai.main.page_home.wheel.pop;

import android.content.Context;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_home.wheel.view.WheelPopListView;

import app.adapter.ClickDispatcher;

/**
 * 我的奖品: the user's wheel prizes, from the bottom.
 */
public class WheelListPop extends BaseXPopup {
    public WheelPopListView listView;

    public WheelListPop(Context context, int type) {
        super(context, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_wheel_list_pop;
    }

    @Override
    public void initView() {
        super.initView();
        listView = findViewById(R.id.x_home_whe_pop_list);
        findViewById(R.id.x_home_whe_pop_close).setOnClickListener(new ClickDispatcher(this, 3));
    }

    @Override
    public void initData() {
        super.initData();
        // The first load starts in initData and needs listView, which initView has already looked
        // up by then.
        listView.refreshLoading();
    }
}
