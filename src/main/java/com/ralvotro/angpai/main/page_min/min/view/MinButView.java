/*
 * A titled four-column grid of five fixed entries, built in iniCreate from plain names through
 * MinCenterView.menus and shown by a HomeMultiTypeAdapter with code 18. iniView binds the grid
 * into pages_view_min_grid, the layout MinCenterView also uses. The page reaches the adapter
 * through getQtAdapter.
 */
package com.ralvotro.angpai.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import app.home.gallery.HomeMultiTypeAdapter;

/**
 * 更多: feedback, settings, help, switching account and customer service; the page sets what a tap does.
 */
public class MinButView extends BaseXViewGroup {
    /**
     * Created in iniCreate; getQtAdapter returns null if it is called before then.
     */
    private HomeMultiTypeAdapter qtAdapter;

    public MinButView(Context context) {
        super(context);
    }

    public MinButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_min_grid;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        qtAdapter = new HomeMultiTypeAdapter(18, MinCenterView.menus("反馈", "设置", "帮助中心", "切换用户", "联系客服"));
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((TextView) findViewById(R.id.pages_grid_title)).setText("更多");
        RecyclerView recyclerView = findViewById(R.id.pages_grid_re);
        // Four columns put the five entries in two rows: four, then one.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(qtAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public HomeMultiTypeAdapter getQtAdapter() {
        return qtAdapter;
    }
}
