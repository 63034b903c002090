/*
 * Main cashier screen for paying an order. start puts the order in an intent, initCreate builds a
 * PostPayBean from it, and bindOrder fills the views and copies the order's id, number, amount and
 * type into that bean. When the activity restarts with paymentPolling set, queryPayStatus posts
 * the bean's fields for the payment status, counting attempts in retryCount. RegisterOrderCallback
 * feeds a refreshed order back through bindOrder.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.module.pay_new.view.CashOrderInfoView;
import com.ralvotro.angpai.module.pay_new.view.CashPayListView;
import com.ralvotro.angpai.module.pay_new.view.CashTimeView;

import java.util.HashMap;

import app.click.ClickDispatcher;

public class CashRegisterPayActivity extends BaseXActivity {

    public OrderCommon orderCommon;
    public PostPayBean postPayBean;

    public CashTimeView timeView;
    public CashPayListView payListView;
    public TextView okButton, orderOkButton;
    public CashOrderInfoView orderInfoView;
    public static final int REGISTER_PAY_FLAG = 0;

    public int retryCount = 0;
    public boolean paymentPolling = false;

    public static void start(Context context, OrderCommon orderCommon, int orderType) {
        // The type is written onto the caller's own object before it goes into the extra, so the
        // caller sees the change too.
        orderCommon.setOrderType(orderType);
        Intent intent = new Intent(context, CashRegisterPayActivity.class);
        intent.putExtra("orderCommon", orderCommon);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cash_register_pay;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("收银台");

        orderCommon = (OrderCommon) getIntent().getSerializableExtra("orderCommon");
        // A missing extra is replaced by an empty order, so initView and bindOrder can call its
        // getters without null checks.
        if (orderCommon == null) {
            orderCommon = new OrderCommon();
        }
        postPayBean = new PostPayBean();
        postPayBean.order_type = orderCommon.getOrderType();
    }

    @Override
    public final void initView() {
        super.initView();
        timeView = findViewById(R.id.osur_cashtime_view);
        orderInfoView = findViewById(R.id.osur_orderinfo_view);
        okButton = findViewById(R.id.osur_ok);
        orderOkButton = findViewById(R.id.osur_order_ok);
        payListView = findViewById(R.id.osur_paylist_view);

        // The order-info panel stays visible only for order type 1, matching bindOrder, which
        // fills it only for that type.
        if (orderCommon.getOrderType() != 1) {
            if (orderInfoView != null) {
                orderInfoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new CashRegisterPayClickListener(this));
        orderOkButton.setOnClickListener(new ClickDispatcher(this, 17));

    }

    @Override
    public final void initData() {
        super.initData();
        bindOrder(orderCommon);
        // bindOrder runs before the pay list loads. It dereferences okButton and orderOkButton, so
        // initView must have found them first.
        payListView.loadPayList(orderCommon.getOrderType());
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Each restart while polling begins a fresh round of up to three attempts.
        if (paymentPolling) {
            retryCount = 0;
            queryPayStatus();
        }
    }

    public final void queryPayStatus() {
        // For example, calls with retryCount 0, 1 and 2 each send a request. The next call sees 3,
        // clears paymentPolling and hides the loading view without sending.
        if (retryCount >= 3) {
            paymentPolling = false;
            hideLoadingView();
            return;
        }
        // The loading view is shown once per round, on the first attempt only.
        if (retryCount == 0) {
            showLoadingView();
        }
        retryCount++;
        CashRegisterPollListener pollListener = new CashRegisterPollListener(this);
        HashMap map = new HashMap();
        map.put("orderId", postPayBean.orderId);
        map.put("orderNumber", postPayBean.orderNumber);
        map.put("order_type", postPayBean.order_type);
        OKHttp.post(map, "https://www.pay.example/api/pay/paymentStatus", new PayFlagCallBack(MyApp.instance, pollListener));
    }

    public final void bindOrder(OrderCommon order) {
        if (order == null) {
            return;
        }

        postPayBean.orderId = order.getId();
        postPayBean.orderNumber = order.getOrderNumber();
        postPayBean.payableAmount = order.getPayableAmount() + "";
        postPayBean.order_type = order.getOrderType();
        if (timeView != null) {
            timeView.setData(order);
        }

        if (order.getOrderType() == 1) {
            if (orderInfoView != null) {
                orderInfoView.setData(order);
            }
        }

        // Amounts below 0.001 count as zero, so a free order or payment method 3 hides the pay
        // button, and then only order type 1 shows the order button. For example, an amount of 0.0
        // with type 2 hides both buttons.
        if (order.getPayableAmount() < 0.001 || order.getPaymentMethod() == 3) {
            okButton.setVisibility(View.GONE);
            orderOkButton.setVisibility(order.getOrderType() == 1 ? View.VISIBLE : View.GONE);

        } else {
            okButton.setVisibility(View.VISIBLE);
            orderOkButton.setVisibility(View.GONE);
        }
    }
}
