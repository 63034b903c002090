/*
 * Card on the order confirmation screen that lists XluLineBean rows through a MultiTypeAdapter in
 * a vertical RecyclerView with nested scrolling turned off. The adapter is created in iniCreate
 * before iniView attaches it; the card starts hidden and setData reveals it.
 */
package com.ralvotro.angpai.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.mod_bean.XluLineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单确认页的 XluLineBean 列表卡片（view_place_xiu + re_place_xlu）。
 * 设置数据失败时隐藏。
 */
public class PlaceXluView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    public PlaceXluView(Context context) {
        super(context);
    }

    public PlaceXluView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceXluView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_place_xiu;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Built with an empty list so iniView can attach it before setData supplies any rows.
        adapter = new MultiTypeAdapter(R.layout.re_place_xlu, 17, new ArrayList<>());
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.pla_xlu_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Hidden until setData succeeds, so the card does not appear before data arrives.
        setVisibility(GONE);
    }

    public void setData(List<XluLineBean> datas) {
        // Any exception while replacing the adapter data hides the card instead of propagating; a
        // successful call shows it whatever the list size.
        try {
            adapter.setNewData((List) datas);
            setVisibility(VISIBLE);
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }
}
