/*
 * Bottom popup that lists DiscInfo entries through MultiTypeAdapter. The list passed to the
 * constructor comes back through iniCreateData, and initView reads items, so it depends on that
 * call having happened first. The OK button is hidden because a tap on an entry already commits
 * the choice.
 */
package com.ralvotro.angpai.module.place.pop;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.place_bean.DiscInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.MultiTypeAdapter;
import app.click2.ViewClickAction;

/**
 * 选择活动优惠(单选): 点选一项后以 100 交出所选 DiscInfo 并关闭。
 */
public class SureCouponPop extends BaseXPopup {
    public List<DiscInfo> items;
    public MultiTypeAdapter adapter;

    public SureCouponPop(Context context, List<DiscInfo> items) {
        super(context, BASE_POP_BUTTOM, new Object[]{items});
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_pop_sure_list;
    }

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // A null list becomes empty, so the adapter and the click handler never see null.
        items = params[0] == null ? new ArrayList<>() : (List<DiscInfo>) params[0];
    }

    @Override
    public void initView() {
        super.initView();
        ((android.widget.TextView) findViewById(R.id.mod_pop_title)).setText("选择优惠活动");
        findViewById(R.id.mod_pop_close).setOnClickListener(new ViewClickAction(this, 0));
        findViewById(R.id.mod_pop_ok).setVisibility(android.view.View.GONE);
        RecyclerView recyclerView = findViewById(R.id.mod_pop_list);
        // The adapter gets a new list holding the same DiscInfo objects, so select flags changed
        // through items show on the next redraw.
        adapter = new MultiTypeAdapter(R.layout.mod_item_sure_discount, 19, new ArrayList<Object>(items));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Exactly one entry ends with select 1. For example, tapping position 2 of three
            // leaves flags 0, 0, 1, and SureYouhuiView reads that DiscInfo from args[0].
            for (DiscInfo info : items) {
                info.select = 0;
            }
            items.get(position).select = 1;
            adapter.notifyDataSetChanged();
            getListener().onCallback(100, items.get(position));
            hide();
        });
    }
}
