/*
 * Popup listing strings in a vertical RecyclerView backed by CouponListAdapter type 1. initCreate
 * builds the adapter and initView attaches it. The click handler reads items by position, not the
 * adapter's data, so callers must keep items in the same order as the rows the adapter shows.
 */
package com.ralvotro.angpai.ui.activits.pop;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字选项列表弹窗: 点选一项以 12121、该项文字和序号(从 0 起)通知监听者并关闭。
 */
public class XXListPopup extends BaseXPopup {
    public List<String> items = new ArrayList<>();
    public CouponListAdapter adapter;

    public XXListPopup(Context context, int type) {
        super(context, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_hcenter_but;
    }

    @Override
    public void initCreate() {
        super.initCreate();
        adapter = new CouponListAdapter(1, new ArrayList<>());
        adapter.selected = "";
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.hc_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // hc_clear closes the popup without notifying the listener.
        findViewById(R.id.hc_clear).setOnClickListener(v -> hide());
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes items, so the rows shown and items must match one to one.
            getListener().onCallback(12121, items.get(position), position);
            hide();
        });
    }
}
