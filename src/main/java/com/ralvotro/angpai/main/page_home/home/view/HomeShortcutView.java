/*
 * Three-column grid of HomeEntry shortcuts on the home page. Unlike the other grid views here, the
 * list and the MultiTypeGoodsAdapter (type 10) are built in iniView. initListener then registers
 * HomeShortcutItemClickListener on that adapter, so iniView must run before initListener. No
 * method here loads data; the public goodsList, adapter and getRe members expose what a caller
 * needs to fill it.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.HomeEntry;

import app.adapter.MultiTypeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeShortcutView extends BaseXViewGroup {
    public HomeShortcutView(Context context) {
        super(context);
    }


    public HomeShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_home_shortcut;
    }


    public RecyclerView recyclerView;
    public MultiTypeGoodsAdapter adapter;
    public List<HomeEntry> goodsList;

    public RecyclerView getRe() {
        return recyclerView;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.view_rv_menu);
        // A fresh list and adapter are made on each iniView call, so the adapter attached here is
        // the one initListener must see.
        goodsList = new ArrayList<>();
        adapter = new MultiTypeGoodsAdapter(R.layout.item_view_home_shortcut,10, goodsList);
        recyclerView.setAdapter(adapter);
        GridLayoutManager manage = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manage);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new HomeShortcutItemClickListener(this));
    }
}
