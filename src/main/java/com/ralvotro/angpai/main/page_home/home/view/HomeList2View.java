/*
 * Two-column grid of goods cards on the home page. iniCreate builds the backing list and
 * HomeGoodsAdapter. iniView and initListener then attach that adapter to the RecyclerView and
 * register HomeList2ChildClickListener for clicks inside items, so iniCreate has to run before
 * either of them. setList swaps in new data, and getRe and getAdapter expose the pieces to
 * callers.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.goods.Goods;

import app.adapter.HomeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeList2View extends BaseXViewGroup {
    public HomeList2View(Context context) {
        super(context);
    }


    public HomeList2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeList2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_but;
    }


    public HomeGoodsAdapter adapter;
    public List<Goods> goodsList;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        goodsList = new ArrayList<Goods>();
        adapter = new HomeGoodsAdapter(R.layout.item_view_home_bt_rx,goodsList);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new HomeList2ChildClickListener(this));
    }


    public RecyclerView recyclerView;

    public RecyclerView getRe() {
        return recyclerView;
    }
    public HomeGoodsAdapter getAdapter() {
        return adapter;
    }


    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.hbut_re);
        // Two spans per row, so six goods fill three rows.
        GridLayoutManager manage = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manage);
        recyclerView.setNestedScrollingEnabled(false);
        // Up to 200 off-screen item views are kept instead of recycled, trading memory for
        // smoother scrolling back.
        recyclerView.setItemViewCacheSize(200);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }


    public void setList(List<Goods> list) {
        // The field is repointed to the caller's list, so goodsList matches what was last handed
        // to the adapter.
        goodsList = list;
        adapter.setNewData(list);
    }
}
