/*
 * Sales ranking card: a short ranked list with region and time selectors above it. iniCreate
 * builds the list adapter and a search bean limited to 10. iniView binds the layout, attaches that
 * adapter and fills the two selectors, and initListener makes the outer layout clickable through
 * ClickDispatcher. requestRankData shows the loading state, then sends searchBean through
 * PublicHttp.getXiaoshoubang with an XiaoshouBangCallback that receives this view. The selector
 * listeners and the callback are each given this view, so they can reach its public fields.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewLoadingGroup;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;

import consolehome.DistrictChangeListener;
import consolehome.TimeChangeListener;
import consolehome.XiaoshouBangCallback;

import java.util.ArrayList;

/**
 * 销售排行榜
 */
public class ConXiaoshouBangView extends BaseXViewLoadingGroup {
    /**
     * Click target wired in initListener; it is looked up in iniView, so initListener must run
     * after iniView or setOnClickListener hits a null field.
     */
    public LinearLayout xiaoshouLayout;
    public ConStateView districtState;
    public ConStateView timeState;
    public RecyclerView listView;
    public DakaClientAdapter rankAdapter;
    /**
     * Filter sent with every rank request; requestRankData reads it at call time, so fields
     * changed before a call apply to that call.
     */
    public PostSearchBean searchBean;

    public ConXiaoshouBangView(Context context) {
        super(context);
    }

    public ConXiaoshouBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConXiaoshouBangView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_xiaoshou_bang_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter starts over an empty list. It must exist before iniView runs, because
        // iniView hands it to the RecyclerView.
        ArrayList data = new ArrayList<>();
        rankAdapter = new DakaClientAdapter(13, false, data);
        searchBean = new PostSearchBean();
        // Ten rows for this summary card, against the limit of 100 that the console detail
        // activities set.
        searchBean.limit = 10;
    }

    @Override
    public final void iniView() {
        super.iniView();
        xiaoshouLayout = (LinearLayout) findViewById(R.id.xsbang_lyout);
        districtState = (ConStateView) findViewById(R.id.xsbang_state_diqu);
        timeState = (ConStateView) findViewById(R.id.xsbang_state_time);
        LinearLayout toplayout = (LinearLayout) findViewById(R.id.xsbang_top_lyout);
        // Top-to-bottom gradient built from two color strings; the first carries an alpha byte of
        // 0x25, so the band fades from a faint tint into white.
        Drawable drawable = DeviceUtils.createTopBottomGradient("#25FEAE1C", "#FFFFFF");
        toplayout.setBackground(drawable);
        listView = (RecyclerView) findViewById(R.id.xsbang_list_re);
        listView.setAdapter(rankAdapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, a scrolling parent that holds this card moves as a whole
        // instead of the short list scrolling on its own.
        listView.setNestedScrollingEnabled(false);
        // Runs last, after districtState and timeState are found above; calling it earlier would
        // dereference null fields.
        setupStateViews();
    }

    @Override
    public final void initListener() {
        super.initListener();
        xiaoshouLayout.setOnClickListener(new ClickDispatcher(this, 21));
    }

    public final void setupStateViews() {
        // 地区选择
        districtState.setOnViewChangeListener(new DistrictChangeListener(this));
        ArrayList<String> districtList = new ArrayList<>();
        // Two region options: nationwide (全国) and province/region (省区).
        districtList.add("全国");
        districtList.add("省区");
        districtState.setData(districtList);
        // 时间选择
        timeState.setOnViewChangeListener(new TimeChangeListener(this));
        ArrayList<String> timeList = new ArrayList<>();
        // This month (本月) comes before today (今日), the reverse of the order in the detail screens.
        timeList.add("本月");
        timeList.add("今日");
        timeState.setData(timeList);
    }

    public final void requestRankData() {
        // Loading is shown before the asynchronous request is sent, so it is visible while the
        // request is in flight; this method does not hide it.
        showViewLoading();
        PublicHttp.getInstance().getXiaoshoubang(searchBean, new XiaoshouBangCallback(this));
    }
}
