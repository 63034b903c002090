/*
 * Grid of button entries in a four-column RecyclerView. iniCreate loads the entries from
 * INIYData.getMinyBut and builds an adapter of type 18 over them. iniView attaches that adapter to
 * the grid and turns off nested scrolling. initListener passes item clicks to a listener given
 * this view. iniView and initListener use adapter, so they depend on iniCreate having run first.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.min_bean.INIYData;

import java.util.List;

import app.home.gallery.HomeMultiTypeAdapter;

import va.DhbListener;

public class MinyButView extends BaseXViewGroup {

    public MinyButView(Context context) {
        super(context);
    }

    public MinyButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_but;
    }

    public RecyclerView recyclerView;
    public List items;
    public HomeMultiTypeAdapter adapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = INIYData.getMinyBut();
        adapter = new HomeMultiTypeAdapter(18, items);
    }

    @Override
    public final void iniView() {
        super.iniView();

        recyclerView = findViewById(R.id.miny_but_re);
        // With four columns, eight entries fill two full rows and nine entries need a third row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);//阻止框架的滑动冲突
    }

    @Override
    public final void initListener() {
        super.initListener();

        // adapter is created in iniCreate, so it must exist before this runs.
        adapter.setOnItemClickListener(new DhbListener(this));
    }
}
