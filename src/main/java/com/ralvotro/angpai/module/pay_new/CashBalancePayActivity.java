/*
 * Cashier screen that reads the order passed in the "orderCommon" intent extra and finds its views
 * in the layout it shares with CashTermPayActivity. It wires two buttons and shows the order in
 * the countdown and order-info views. BalanceOrderCallback writes a refreshed order straight into
 * the public fields and views.
 */
package com.ralvotro.angpai.module.pay_new;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.module.pay_new.view.CashOrderInfoView;
import com.ralvotro.angpai.module.pay_new.view.CashTimeView;

public class CashBalancePayActivity extends BaseXActivity {
    public OrderCommon orderCommon;

    public CashTimeView timeView;
    public CashOrderInfoView orderInfoView;
    public TextView orderButton, homeButton;

    public static final int BALANCE_PAY_FLAG = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_cash_trem_pay;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("收银台");
        // This stays null when the extra is absent, and initData then skips all binding.
        orderCommon = (OrderCommon) getIntent().getSerializableExtra("orderCommon");
    }

    @Override
    public final void initView() {
        super.initView();
        timeView = findViewById(R.id.osur_cashtime_view);
        orderInfoView = findViewById(R.id.osur_orderinfo_view);
        homeButton = findViewById(R.id.osur_home_ok);
        orderButton = findViewById(R.id.osur_order_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both buttons use the same listener class, built with index 0 for the order button and 1
        // for the home button.
        orderButton.setOnClickListener(new CashBalancePayClickListener(this, 0));
        homeButton.setOnClickListener(new CashBalancePayClickListener(this, 1));
    }

    @Override
    public final void initData() {
        super.initData();

        if (null != orderCommon) {
            // findViewById returns null when the layout has no view with that id, so each view is
            // checked before it is bound.
            if (timeView != null) {
                timeView.setData(orderCommon);
            }

            if (orderInfoView != null) {
                orderInfoView.setData(orderCommon);
            }
        }
    }


}
