/*
 * Turns the select flags of each PlaceGift's gifts into GiftPost entries and one row per activity.
 * setData sets visibility and calls updateSelection, which clears checkGiftList in place and
 * rebuilds every row. A row tap opens SureGiftPop for that activity. Any callback from the popup
 * runs updateSelection again, which reads the flags the popup changed on the shared gift list.
 */
package com.ralvotro.angpai.module.place.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.place_bean.GiftList;
import com.ralvotro.angpai.bean.place_bean.GiftPost;
import com.ralvotro.angpai.bean.place_bean.PlaceGift;
import com.ralvotro.angpai.module.place.pop.SureGiftPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单确认页「满赠」: 每个满赠活动一行, 点开选择赠品; 所选赠品记在 checkGiftList, 提交订单时带上。
 */
public class SureListGiftNewView extends BaseXViewGroup {
    public List<PlaceGift> gifts = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than replaced, so a caller holding this list always
     * sees the current selection.
     */
    public List<GiftPost> checkGiftList = new ArrayList<>();
    public LinearLayout itemsLayout;

    public SureListGiftNewView(Context context) {
        super(context);
    }

    public SureListGiftNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_view_sure_row;
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((TextView) findViewById(R.id.mod_row_title)).setText("满赠");
        itemsLayout = findViewById(R.id.mod_row_items);
        setVisibility(GONE);
    }

    public void setData(List<PlaceGift> list) {
        gifts = list == null ? new ArrayList<>() : list;
        setVisibility(gifts.isEmpty() ? GONE : VISIBLE);
        updateSelection();
    }

    /**
     * 按各赠品的 select 重建 checkGiftList 并重画每一行。
     */
    public void updateSelection() {
        checkGiftList.clear();
        itemsLayout.removeAllViews();
        for (PlaceGift placeGift : gifts) {
            StringBuilder names = new StringBuilder();
            if (placeGift.gift != null) {
                for (GiftList item : placeGift.gift) {
                    if (item.select == 1) {
                        checkGiftList.add(new GiftPost(placeGift.id, item.id, item.num));
                        // Names are joined with 、 and show the count. For example, selected A with
                        // num 1 and B with num 2 give A x1、B x2.
                        names.append(names.length() > 0 ? "、" : "").append(item.name).append(" x").append(item.num);
                    }
                }
            }
            // Each updateSelection call discards and re-inflates all rows, so click listeners are
            // attached to fresh views every time.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.mod_item_place_gift, itemsLayout, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(placeGift.name);
            ((TextView) row.findViewById(R.id.tv_desc)).setText(names.length() > 0 ? names.toString() : "点击选择赠品");
            row.findViewById(R.id.ll_more).setVisibility(GONE);
            row.setOnClickListener(v -> {
                SureGiftPop pop = new SureGiftPop(getContext(), placeGift);
                // The action and arguments are ignored: whatever the popup reports, the view
                // rebuilds from the current flags.
                pop.setOnViewChangeListener((action, args) -> updateSelection());
                pop.show();
            });
            itemsLayout.addView(row);
        }
    }
}
