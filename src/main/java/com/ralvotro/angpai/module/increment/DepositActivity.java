/*
 * Shows the recharge packages as plain text rows and turns a tap into an order. initView builds
 * the adapter over deposits, and initData fetches the packages into that list. A row tap calls
 * buy, which asks the server for an order and passes the order's id, number and payable amount to
 * the cash register. Each request shows the loading view and hides it on both success and failure.
 * A non-200 answer only shows the server's message.
 */
package com.ralvotro.angpai.module.increment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.bean.rec_bean.RecOkBean;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

/**
 * 充值套餐: 点一个套餐下单, 然后到收银台(订单类型 2, 充值)付款。
 */
public class DepositActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;

    /** 一个充值套餐 */
    public static class Deposit {
        /**
         * Sent to the purchase request as the package to buy.
         */
        public int id;
        public String name;
        public double price;
    }

    /**
     * Filled in place by initData; the adapter reads it by position.
     */
    public final List<Deposit> deposits = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_list;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("充值套餐");
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is turned off, so the list loads only in initData.
        findViewById(R.id.mod_refresh).setEnabled(false);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                // The padding and the 2 top margin are raw pixels; the margin leaves a gap between
                // the white rows.
                text.setPadding(40, 40, 40, 40);
                text.setBackgroundColor(0xffffffff);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 2;
                text.setLayoutParams(params);
                // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Deposit deposit = deposits.get(position);
                ((TextView) holder.itemView).setText(deposit.name + "    " + PriceFormatter.formatPrice(deposit.price) + "    购买");
                // Set on every bind, so a recycled row buys the package it now shows rather than
                // the one it was first bound to.
                holder.itemView.setOnClickListener(v -> buy(deposit));
            }

            @Override
            public int getItemCount() {
                return deposits.size();
            }
        };
        RecyclerView list = findViewById(R.id.mod_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildActivitsDepositApi().submit(new RequestBack<ResponseData<List<Deposit>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<Deposit>> data) {
                hideLoadingView();
                // Packages are appended only for code 200 with content; any other answer leaves
                // the list unchanged and toasts the message.
                if (data.getCode() == 200 && data.getContent() != null) {
                    deposits.addAll(data.getContent());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.showError(err);
            }
        });
    }

    public void buy(Deposit deposit) {
        showLoadingView();
        CommonApi.buildBuyDepositApi(deposit.id).submit(new RequestBack<ResponseData<RecOkBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<RecOkBean> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    // The order is rebuilt from the response fields the cash register needs; 2
                    // marks it as a recharge order.
                    OrderCommon order = new OrderCommon();
                    order.setId(data.getContent().order_id);
                    order.setOrderNumber(data.getContent().order_number);
                    order.setPayableAmount(data.getContent().payableAmount);
                    CashRegisterPayActivity.start(DepositActivity.this, order, 2);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.showError(err);
            }
        });
    }
}
