/*
 * Plain rebate-zone screen with a title bar and a FanliListView. It loads the list once in
 * initData and routes child clicks in the list to FanliItemClickListener. It uses the same
 * activity_fanli_list layout as the search screen but looks up its own list view id.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class FanliListActivity extends BaseXActivity {

    public FanliListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("返利专区");
        isTitleVisible(true);
        isTopVisible(true);
    }

    @Override
    public final void initData() {
        super.initData();
        // listView must already have been found by initView for this first load.
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new FanliItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.fanli_list_view);
    }
}
