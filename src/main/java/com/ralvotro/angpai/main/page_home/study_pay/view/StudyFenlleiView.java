/*
 * A two-tab category strip built on BaseXViewGroup. iniCreate builds the tab list and the adapter,
 * iniView binds them to a horizontal RecyclerView with a CenterLayoutManager, and initListener
 * attaches FenleiItemClickListener. That listener reads the public tabs, adapter, recyclerView and
 * layoutManager fields when a tap arrives. So iniCreate must run before iniView and initListener,
 * because both of those use the adapter it creates.
 */
package com.ralvotro.angpai.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.base.XXTabBean;
import com.ralvotro.angpai.views.CenterLayoutManager;

import java.util.ArrayList;

import app.adapter3.HomeMultiTypeAdapter;

// 分类
public class StudyFenlleiView extends BaseXViewGroup {
    //tab
    public RecyclerView recyclerView;
    public HomeMultiTypeAdapter adapter;
    /**
     * Holds the two fixed tabs. FenleiItemClickListener flips their isCheck flags and indexes into
     * this list by adapter position.
     */
    public ArrayList<XXTabBean> tabs;
    public CenterLayoutManager layoutManager;

    public StudyFenlleiView(Context context) {
        super(context);
    }

    public StudyFenlleiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyFenlleiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_stu_fl;
    }



    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        tabs = new ArrayList<>();
        tabs.add(new XXTabBean("免费课程"));
        tabs.add(new XXTabBean("用户课程"));
        // The first tab starts checked, so the strip shows a selection before any tap.
        tabs.get(0).isCheck=true;
        // The raw ArrayList cast lets the typed tab list be passed to the adapter constructor.
        adapter = new HomeMultiTypeAdapter((ArrayList) tabs);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_fenlei_re);
        recyclerView.setAdapter(adapter);
        // Horizontal and not reversed. FenleiItemClickListener starts its smooth scroller on this
        // manager.
        layoutManager = new CenterLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on the adapter from iniCreate. The listener keeps this view, so it reads the
        // current fields at tap time.
        adapter.setOnItemClickListener(new FenleiItemClickListener(this));
    }
}
