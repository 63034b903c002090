/*
 * Shows the detail page of one promotion. The FullListBean passed in the intent under
 * "FullListBean" supplies the title, the time-range line and the description. Its id goes to
 * FullDelListView, which loads that promotion's goods. initCreate reads the bean and initView
 * fills the header and starts the list. initListener then attaches FullDelClickListener to the
 * list adapter, so it needs listView already assigned by initView.
 */
package com.ralvotro.angpai.main.page_home.full_list;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.home_bean.FullListBean;
import com.ralvotro.angpai.main.page_home.full_list.view.FullDelListView;
import com.ralvotro.angpai.tools.DateUtils;

import app.click3.FullDelClickListener;

public class FullDelActivity extends BaseXActivity {

    public static final int DEFAULT_VALUE = 0;
    public FullListBean bean;
    public FullDelListView listView;

    public TextView timeView;
    public TextView describeView;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_full_del;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        bean = (FullListBean) getIntent().getSerializableExtra("FullListBean");

    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new FullDelClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.fuld_list_view);
        timeView = findViewById(R.id.fh_time);
        describeView = findViewById(R.id.fh_msg);
        try {
            // setIds runs first so the goods list starts loading even if a later header step
            // throws. The catch then leaves the header text blank instead of ending the screen
            // when the bean or a date is missing.
            listView.setIds(bean);
            setTitleText(bean.name);
            String time;
            time = "活动时间：" + DateUtils.formatDateTime(bean.start_time) + " - " + DateUtils.formatDateTime(bean.end_time);
            timeView.setText(time);
            describeView.setText(bean.describe);
        } catch (Exception e) {
        }
    }


}
