/*
 * Single-column vertical list of goods on the home page, inflating the same layout as
 * HomeList2View and using its hbut_re RecyclerView. iniCreate builds a GoodsItemAdapter over an
 * empty list. iniView attaches it with a linear layout manager, and initListener registers
 * HomeListChildClickListener for clicks on item children, so iniCreate must run first. setList
 * passes new goods straight to the adapter without keeping them in a field.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.goods.Goods;

import app.adapter.GoodsItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeListView extends BaseXViewGroup {
    public HomeListView(Context context) {
        super(context);
    }

    public HomeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_but;
    }


    public GoodsItemAdapter adapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // This starting list is local, so once the method returns it is reachable only through the
        // adapter.
        List<Goods> goodsList = new ArrayList<Goods>();
        adapter = new GoodsItemAdapter(R.layout.re_home_but, goodsList);

    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new HomeListChildClickListener(this));
    }

    public RecyclerView recyclerView;

    public RecyclerView getRe() {
        return recyclerView;
    }
    public GoodsItemAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.hbut_re);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manage = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manage);
        // Scrolling is left to the enclosing scroll container rather than to the list itself.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setItemViewCacheSize(200);
        recyclerView.setHasFixedSize(true);

    }


    public void setList(List<Goods> list) {
        adapter.setNewData(list);
    }
}
