/*
 * Screen that shows a history list under a fixed title. initView finds the list view and starts
 * its loading. initListener then attaches the child click handler to the list's adapter.
 */
package com.ralvotro.angpai.main.page_min.lishi_list;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class LishiActivity extends BaseXActivity {


    public LishiListView listView;

    //默认类型
    public final static int TYPE_DEFAULT=0;



    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("浏览记录");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lishi;
    }

    @Override
    public final void initView() {
        super.initView();
        listView=findViewById(R.id.lishi_list_view);
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on initView having assigned listView; before that, listView is null and this call
        // throws.
        listView.getAdapter().setOnItemChildClickListener(new LishiChildClickListener(this));
    }
}
