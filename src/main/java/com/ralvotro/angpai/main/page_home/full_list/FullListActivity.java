/*
 * Lists all promotions. initView finds FullListView and calls refreshLoading to start loading.
 * initListener then attaches FullListItemClickListener to that view's adapter, so it depends on
 * listView being set first. initCreate only shows the top bar and sets the fixed title.
 */
package com.ralvotro.angpai.main.page_home.full_list;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_home.full_list.view.FullListView;

import app.click3.FullListItemClickListener;

public class FullListActivity extends BaseXActivity {

    public static final int DEFAULT_VALUE = 0;
    public FullListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("满赠活动");

    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new FullListItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.full_list_view);
        listView.refreshLoading();

    }
}
