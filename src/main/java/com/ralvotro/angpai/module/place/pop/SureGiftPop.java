/*
 * Bottom popup over one PlaceGift's gift list, sharing its layout with SureCouponPop. Item taps go
 * to GiftItemClickListener and the OK button to GiftConfirmClickListener, and both receive this
 * popup. The PlaceGift arrives through iniCreateData, which initView depends on for the title and
 * the list.
 */
package com.ralvotro.angpai.module.place.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.place_bean.GiftList;
import com.ralvotro.angpai.bean.place_bean.PlaceGift;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.MultiTypeAdapter;
import app.click2.GiftConfirmClickListener;
import app.click2.GiftItemClickListener;
import app.click2.ViewClickAction;

/**
 * 选择满赠赠品: discount_type 1 单选, 其它可多选; 确定后以 100 交出 giftList。
 */
public class SureGiftPop extends BaseXPopup {
    public PlaceGift placeGift;
    public List<GiftList> giftList;
    public MultiTypeAdapter adapter;

    public SureGiftPop(Context context, PlaceGift placeGift) {
        super(context, BASE_POP_BUTTOM, new Object[]{placeGift});
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_pop_sure_list;
    }

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        placeGift = (PlaceGift) params[0];
        // When present, giftList is the PlaceGift's own list, so flag changes made through it are
        // seen on the caller's PlaceGift. SureListGiftNewView.updateSelection relies on that to
        // read the selection back. A null PlaceGift or a null gift list gives an empty list.
        giftList = placeGift == null || placeGift.gift == null ? new ArrayList<>() : placeGift.gift;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.mod_pop_title)).setText(placeGift == null ? "选择赠品" : placeGift.name);
        findViewById(R.id.mod_pop_close).setOnClickListener(new ViewClickAction(this, 1));
        findViewById(R.id.mod_pop_ok).setOnClickListener(new GiftConfirmClickListener(this));
        RecyclerView recyclerView = findViewById(R.id.mod_pop_list);
        adapter = new MultiTypeAdapter(R.layout.re_gift_pop_item, 18, new ArrayList<Object>(giftList));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GiftItemClickListener(this));
    }
}
