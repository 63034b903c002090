/*
 * Row on the order confirmation page that lists PlaceGift activities through GiftAdapter. setData
 * replaces the activities, sets visibility and rebuilds giftPost without notifying anyone.
 * onSelectChanged rebuilds giftPost and sends it to the listener with action DEFAULT_VALUE.
 * Quantity changes reach this view through AddGiftItemListener, and a tap on a row's child view
 * toggles that row's expanded state.
 */
package com.ralvotro.angpai.module.place.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.place_bean.GiftAddPost;
import com.ralvotro.angpai.bean.place_bean.GiftList;
import com.ralvotro.angpai.bean.place_bean.PlaceGift;

import java.util.ArrayList;
import java.util.List;

import app.place.addgift.AddGiftItemListener;
import app.place.gift.GiftAdapter;

/**
 * 下单确认页「加价购」: 各活动的赠品可加减数量; 数量变化后重建 giftPost 并通知监听者重新计算。
 * 没有活动时隐藏。
 */
public class SureAddGiftView extends BaseXViewGroup {
    /**
     * Action code sent by onSelectChanged.
     */
    public static final int DEFAULT_VALUE = 0;

    public List<PlaceGift> gifts = new ArrayList<>();
    public List<GiftAddPost> giftPost = new ArrayList<>();
    public GiftAdapter adapter;

    public SureAddGiftView(Context context) {
        super(context);
    }

    public SureAddGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_view_sure_row;
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((TextView) findViewById(R.id.mod_row_title)).setText("加价购");
        adapter = new GiftAdapter(R.layout.mod_item_place_gift, new ArrayList<>());
        adapter.setOnGiftItemChildClickListener(new AddGiftItemListener(this));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Positions map onto gifts because the adapter is filled from the same list in the
            // same order.
            PlaceGift gift = gifts.get(position);
            gift.isExpand = !gift.isExpand;
            adapter.notifyItemChanged(position);
        });
        RecyclerView recyclerView = findViewById(R.id.mod_row_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Stays hidden until setData receives a non-empty list.
        setVisibility(GONE);
    }

    public void setData(List<PlaceGift> list) {
        gifts = list == null ? new ArrayList<>() : list;
        setVisibility(gifts.isEmpty() ? GONE : VISIBLE);
        adapter.setNewData(new ArrayList<Object>(gifts));
        buildGiftPost();
    }

    /**
     * 赠品数量改变后调用。
     */
    public void onSelectChanged() {
        buildGiftPost();
        getListener().onCallback(DEFAULT_VALUE, giftPost);
    }

    private void buildGiftPost() {
        // A new list is built each time, so references taken from an earlier callback are not
        // updated.
        giftPost = new ArrayList<>();
        for (PlaceGift placeGift : gifts) {
            if (placeGift.gift == null) continue;
            for (GiftList item : placeGift.gift) {
                // Items with zero quantity or no detail are left out. For example, an activity
                // with id 7 whose items have quantities 2 and 0 yields one entry (7, goods id, 2).
                if (item.select_number > 0 && item.detail != null) {
                    giftPost.add(new GiftAddPost(placeGift.id, item.detail.getGoods_id(), item.select_number));
                }
            }
        }
    }
}
