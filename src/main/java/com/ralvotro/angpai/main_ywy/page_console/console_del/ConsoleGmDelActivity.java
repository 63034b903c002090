/*
 * Customer purchase ranking screen, titled 客户购买榜单, with region and time-range selectors, start and
 * end time fields, an OK button and a ConsoleGmListView. initCreate prepares a search bean with
 * limit 100 and both option lists. initView binds the views and hands those lists to the
 * selectors, and initListener wires the button and the two time fields. Each listener is
 * constructed with this activity. ConsoleLYDelActivity and ConsoleXLDelActivity follow the same
 * steps with their own title, list view, listener classes, dispatch code and layout.
 */
package com.ralvotro.angpai.main_ywy.page_console.console_del;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConStateView;

import consoledel.EndTimePickListener;
import consoledel.RegionSelectListener;
import consoledel.StartTimePickListener;
import consoledel.TimeSelectListener;

import java.util.ArrayList;

public class ConsoleGmDelActivity extends BaseXActivity {
    public static final int DEFAULT_MODE = 0;
    public TextView startTimeText; // 开始时间选择
    public TextView endTimeText; // 结束时间选择
    public ConStateView regionState; // 地区选择
    public ConStateView timeState; // 时间范围
    public ConsoleGmListView listView;
    /**
     * Built in initCreate with limit 100, ten times the limit of the console home card.
     */
    public PostSearchBean searchBean;
    public ArrayList regionOptions;
    public ArrayList timeOptions;
    public ImageView okButton;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("客户购买榜单");
        searchBean = new PostSearchBean();
        searchBean.limit = 100;

        // The option lists must be filled here, before initView passes them to the selectors;
        // otherwise setData would receive null.
        regionOptions = new ArrayList();
        regionOptions.add("全国");
        regionOptions.add("省区");
        timeOptions = new ArrayList();
        // Six time ranges in order: today, yesterday, this week, last week, this month, last
        // month.
        timeOptions.add("今日");
        timeOptions.add("昨日");
        timeOptions.add("本周");
        timeOptions.add("上周");
        timeOptions.add("本月");
        timeOptions.add("上月");
    }

    @Override
    public final void initView() {
        super.initView();
        startTimeText = (TextView) findViewById(R.id.lyconso_del_time1);
        endTimeText = (TextView) findViewById(R.id.lyconso_del_time2);
        regionState = (ConStateView) findViewById(R.id.lyconso_del_qidu);
        timeState = (ConStateView) findViewById(R.id.lyconso_del_shijian);
        listView = (ConsoleGmListView) findViewById(R.id.lyconso_del_List);
        okButton = (ImageView) findViewById(R.id.lyconso_del_ok);

        regionState.setData(regionOptions);
        timeState.setData(timeOptions);

        // The region and time listeners are each constructed with this activity.
        regionState.setOnViewChangeListener(new RegionSelectListener(this));
        regionState.setData(regionOptions);
        timeState.setOnViewChangeListener(new TimeSelectListener(this));
        timeState.setData(timeOptions);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on initView having found okButton and both time fields; run earlier, each
        // setOnClickListener call here would throw a NullPointerException.
        okButton.setOnClickListener(new ClickDispatcher(this, 23));
        startTimeText.setOnClickListener(new StartTimePickListener(this));
        endTimeText.setOnClickListener(new EndTimePickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_console_gmdel;
    }
}
