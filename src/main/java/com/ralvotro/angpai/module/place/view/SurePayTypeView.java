/*
 * Payment method card on the order confirmation screen: a RecyclerView driven by PayTypeAdapter,
 * whose item clicks go to PayTypeItemClickListener holding this view. setData replaces the list,
 * records the current method in payType and mirrors it into the adapter's selectedType and amount,
 * and getPayType reports the stored value.
 */
package com.ralvotro.angpai.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.place_bean.PlaceAmount;

import java.util.ArrayList;
import java.util.List;

import app.place.gift.PayTypeAdapter;
import paytype.PayTypeItemClickListener;

/**
 * 下单页「支付方式选择」卡片（RecyclerView + PayTypeAdapter）。
 *
 * <p>对外提供 {@link #setData}（注入 paymentMethodList / paymentMethod / amount）与
 * {@link #getPayType()}。</p>
 */
public class SurePayTypeView extends BaseXViewGroup {

    public PayTypeAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Starts as the empty list the adapter is built with; setData later points this field at the
     * PlaceAmount's list.
     */
    public List payTypes = new ArrayList<>();
    /**
     * -1 means no method is chosen yet; the adapter's selectedType starts at the same value.
     */
    public int payType = -1;

    public SurePayTypeView(Context context) {
        super(context);
    }

    public SurePayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurePayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getPayType() {
        return payType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sure_pay_type;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.rv_pay_types);
        recyclerView.setNestedScrollingEnabled(false);
        // Built in iniView, so setData must not run before iniView or adapter would still be null.
        adapter = new PayTypeAdapter(R.layout.item_pay_type, payTypes);
        adapter.selectedType = -1;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on iniView having already created adapter.
        adapter.setOnItemClickListener(new PayTypeItemClickListener(this));
    }

    /** 注入下单确认数据 */
    public void setData(PlaceAmount placeAmount) {
        if (placeAmount == null) {
            return;
        }
        payTypes = placeAmount.getPaymentMethodList();
        // A null method list becomes an empty list so the adapter is never handed null.
        if (payTypes == null) {
            payTypes = new ArrayList<>();
        }
        payType = placeAmount.getPaymentMethod();
        adapter.amount = placeAmount;
        adapter.selectedType = payType;
        // selectedType and amount are set before this refresh so redrawn rows see the new
        // selection; setNewData then swaps in the new list.
        adapter.notifyDataSetChanged();
        adapter.setNewData(payTypes);
    }
}
