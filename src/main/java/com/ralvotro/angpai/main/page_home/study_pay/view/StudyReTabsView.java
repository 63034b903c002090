/*
 * A horizontal tab strip for study categories. Its tab list starts empty here. iniCreate makes the
 * list and the adapter, iniView binds them to a RecyclerView with a CenterLayoutManager, and
 * initListener wires TabItemClickListener, which scrolls the strip and then calls selectTab.
 * selectTab keeps one tab checked and reports it to the listener.
 */
package com.ralvotro.angpai.main.page_home.study_pay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.study_bean.StudyTabBean;
import com.ralvotro.angpai.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter3.HomeMultiTypeAdapter;

public class StudyReTabsView extends BaseXViewGroup {
    //tab
    public RecyclerView recyclerView;
    public HomeMultiTypeAdapter adapter;
    public List<StudyTabBean> tabs;
    public CenterLayoutManager layoutManager;
    public StudyReTabsView(Context context) {
        super(context);
    }

    public StudyReTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyReTabsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
      return  R.layout.view_tabs_re_xx;
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        tabs = new ArrayList<StudyTabBean>();
        // Uses the tab item layout and type 3. The raw cast passes the typed list to the adapter.
        adapter = new HomeMultiTypeAdapter(R.layout.re_study_tab,3, (ArrayList) tabs);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_tabs_re);
        recyclerView.setAdapter(adapter);
        layoutManager = new CenterLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new TabItemClickListener(this));
    }

    /**
     * position must be valid both for tabs and for the adapter's data. On an empty list any
     * position throws IndexOutOfBoundsException.
     */
    public final void selectTab(int position) {
        int index = 0;
        while (index < tabs.size()) {
            tabs.get(index).isCheck = false;
            index++;
        }
        tabs.get(position).isCheck = true;
        adapter.notifyDataSetChanged();
        // Code 100 is sent with the position and the item read from the adapter's data, not from
        // tabs. For example, position 2 sends (100, 2, data[2]).
        getListener().onCallback(100, position, adapter.getData().get(position));
    }
}
