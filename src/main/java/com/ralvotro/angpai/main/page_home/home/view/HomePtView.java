/*
 * Home-page section with a clickable header strip and a three-column grid fed by a
 * MultiTypeGoodsAdapter of type 8. iniCreate makes the adapter over an empty list, and iniView
 * attaches it to the RecyclerView. initListener routes header clicks to HomeViewClickHandler with
 * code 8 and item clicks to HomePtItemClickListener. setData hands a PtBean list to the grid.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.PtBean;

import app.adapter.MultiTypeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePtView extends BaseXViewGroup {
    public HomePtView(Context context) {
        super(context);
    }


    public HomePtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_pt;
    }

    public MultiTypeGoodsAdapter adapter;


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        adapter = new MultiTypeGoodsAdapter(R.layout.view_home_pt_item,8,new ArrayList<>());
    }

    public LinearLayout topBg;

    @Override
    public final void iniView() {
        super.iniView();
        topBg = (LinearLayout) findViewById(R.id.pt_top_bg);
        recyclerView = (RecyclerView) findViewById(R.id.pt_re);
        recyclerView.setAdapter(adapter);
        // Three spans per row, so nine entries fill three rows.
        GridLayoutManager manage = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manage);
        // Nested scrolling is off so the page's outer scroller moves the grid.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        topBg.setOnClickListener(new HomeViewClickHandler(this, 8));
        adapter.setOnItemClickListener(new HomePtItemClickListener(this));
    }

    public RecyclerView recyclerView;

    public void setData(List<PtBean> list) {
        // The list goes directly to the adapter; this view keeps no copy of it.
        adapter.setNewData(list);
    }
}
