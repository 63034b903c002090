/*
 * Shows a combination-package block on the goods detail page: a title, a description and a
 * horizontal list of goods. iniCreate builds the adapter over an empty list, iniView binds it to
 * the RecyclerView and hides the block, and initListener wires clicks. setData then fills the
 * block from a GoodsDetail, or hides it.
 */
package com.ralvotro.angpai.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeGoodsAdapter;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.home_bean.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合套餐
 *
 */
public class GDelZuheView extends BaseXViewGroup {

    public TextView titleText, descText;

    public LinearLayout goLayout;

    /**
     * Shared with GDelZuheItemClickListener, which indexes it by adapter position.
     */
    public List items;

    public MultiTypeGoodsAdapter adapter;

    public RecyclerView recyclerView;

    public GDelZuheView(Context context) {
        super(context);
    }

    public GDelZuheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelZuheView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_del_zuhe;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList();
        // The adapter is created before any view exists, so iniCreate must run before iniView
        // attaches it.
        adapter = new MultiTypeGoodsAdapter(R.layout.re_gdel_labs, 19, items);

    }

    @Override
    public void iniView() {
        super.iniView();
        goLayout = findViewById(R.id.dfull_go);
        titleText = findViewById(R.id.dfull_title);
        descText = findViewById(R.id.dfull_msg);
        recyclerView = findViewById(R.id.dfull_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is turned off so the list does not take part in an enclosing parent's
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new GDelZuheItemClickListener(this));
        goLayout.setOnClickListener(new androidx.appcompat.app.d(this, 14));
    }

    public void setData(GoodsDetail goodsDetail) {
        // goodsDetail must not be null. When it carries no combination info, the whole block stays
        // hidden.
        if (goodsDetail.getFull_combination_info() != null) {
            setVisibility(View.VISIBLE);
            descText.setText(goodsDetail.getFull_combination_info().describe);
            titleText.setText(goodsDetail.getFull_combination_info().name);
            // items is replaced and the same reference goes to the adapter, which keeps the click
            // listener's lookup in line with what is shown.
            items = goodsDetail.getFull_combination_info().item;
            adapter.setNewData(items);

        } else {
            setVisibility(View.GONE);
        }
    }
}
