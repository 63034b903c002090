/*
 * Order-entry grid in a four-column RecyclerView. It has the same structure as the button grid,
 * but its entries come from INIYData.getMinyOrder and its adapter uses type 19. iniCreate builds
 * the list and the adapter, iniView attaches the adapter to the grid, and initListener sends item
 * clicks to a listener given this view. The later two steps depend on the adapter made in
 * iniCreate.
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

import va.MinyOrderItemClickListener;

public class MinyOrderView extends BaseXViewGroup {

    public MinyOrderView(Context context) {
        super(context);
    }

    public MinyOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_order;
    }

    public RecyclerView recyclerView;
    public List items;
    public HomeMultiTypeAdapter adapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = INIYData.getMinyOrder();
        adapter = new HomeMultiTypeAdapter(19, items);
    }

    @Override
    public final void iniView() {
        super.iniView();

        recyclerView = findViewById(R.id.miny_order_re);
        // With four columns, five entries give one full row and a second row holding a single
        // entry.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);//阻止框架的滑动冲突
    }

    @Override
    public final void initListener() {
        super.initListener();

        // A listener object that receives this view handles item clicks. It needs the adapter
        // already created in iniCreate.
        adapter.setOnItemClickListener(new MinyOrderItemClickListener(this));
    }
}
