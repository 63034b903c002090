/*
 * Screen listing complaints and suggestions, with a right-hand toolbar action that opens
 * TsDelActivity through TsClickListener action 1. The list reloads in onResume, so returning from
 * the new-feedback screen shows fresh data.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.tools.ShopUtils;

public class LiveTsActivity extends BaseXActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_ts;
    }

    public LiveTsListView listView;

    public static final int INITIAL_TYPE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("投诉与建议");
        setToolbarRightView(ShopUtils.createRightTextView(this, "添加"));
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        // onResume calls refreshLoading on this view, so this lookup has to succeed before then.
        listView = findViewById(R.id.ts_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        getRightView().setOnClickListener(new TsClickListener(this, 1));
    }


    @Override
    public final void onResume() {
        super.onResume();
        //刷新
        listView.refreshLoading();
    }


}
