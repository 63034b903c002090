/*
 * A titled four-column grid of nine fixed service entries on the mine page, backed by a
 * HomeMultiTypeAdapter with code 19. iniCreate builds the entries from names alone, and iniView
 * binds them into the pages_view_min_grid layout; the page gets the adapter from getMyAdapter. The
 * static menus helper is also used by MinButView.
 */
package com.ralvotro.angpai.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.min_bean.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.home.gallery.HomeMultiTypeAdapter;

/**
 * 我的服务: the mine page's service entries; the page sets what a tap does.
 */
public class MinCenterView extends BaseXViewGroup {
    /**
     * Null until iniCreate runs.
     */
    private HomeMultiTypeAdapter myAdapter;

    public MinCenterView(Context context) {
        super(context);
    }

    public MinCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_min_grid;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Nine names in four columns make three rows: four, four, then one.
        myAdapter = new HomeMultiTypeAdapter(19, menus("药学习", "发票信息", "商品资料", "常购清单", "我的收藏", "我的求购", "我的资产", "我的资质", "积分订单"));
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((TextView) findViewById(R.id.pages_grid_title)).setText("我的服务");
        RecyclerView recyclerView = findViewById(R.id.pages_grid_re);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(myAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public HomeMultiTypeAdapter getMyAdapter() {
        return myAdapter;
    }

    /**
     * Menu entries with these names; the click listeners dispatch on the name.
     */
    public static List<MenuItem> menus(String... names) {
        // Only menuName is set, and every other MenuItem field keeps its default. The list follows
        // the order of the arguments, and a call with no names returns an empty list.
        List<MenuItem> list = new ArrayList<>();
        for (String name : names) {
            MenuItem item = new MenuItem();
            item.menuName = name;
            list.add(item);
        }
        return list;
    }
}
