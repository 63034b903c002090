/*
 * Hosts the order-number rebate screen, which pairs a FanliSearchView with a FanliListBynoView.
 * The search view reports to a MultiTypeDelegate and the list reports to a NoViewListener, each
 * constructed with this activity. msgText and priceText are public fields, so that code holding
 * the activity can update them.
 */
package com.ralvotro.angpai.main.page_min.fanli_del;

import android.os.Bundle;
import android.widget.TextView;

import app.util2.AppUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_min.fanli_del.view.FanliListBynoView;
import com.ralvotro.angpai.main.page_min.fanli_del.view.FanliSearchView;

import fanli.MultiTypeDelegate;
import fanli.NoViewListener;

public class FanliBynoActivity extends BaseXActivity {
    public FanliSearchView searchView;
    public FanliListBynoView listView;
    public TextView msgText, priceText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fanli_no;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("返利明细");
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.fanli_search_view);
        listView = findViewById(R.id.fanli_list_view);
        msgText = findViewById(R.id.fanli_msg);
        priceText = findViewById(R.id.fanli_price);
        // The search inputs shown depend on the logged-in user's rebateType: 3 gives the
        // month-only layout, and anything else gives the time and order inputs.
        searchView.setType(AppUtils.getUserBean().user_info.rebateType);
    }

    @Override
    public final void initData() {
        super.initData();
        listView.searchBean = new PostSearchBean();
        // A fresh PostSearchBean is installed before the first load, and listView must already be
        // set by initView.
        listView.refreshLoading();
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new MultiTypeDelegate(this));
        listView.setOnViewChangeListener(new NoViewListener(this));
    }
}
