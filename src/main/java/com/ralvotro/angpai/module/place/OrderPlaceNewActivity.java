/*
 * Shows a submitted order's number, its payable amount and the current user's delivery address,
 * with buttons to view the order or pay. The order comes from the "PlaceOrder" extra in
 * initCreate, which also registers for EventBus. The pay row is hidden for amounts under 0.001,
 * for payment method 3, and when an OrderPay event reports status 0 for this order. Button clicks
 * go to PlaceOrderNewClick, with type 0 for details and 1 for paying.
 */
package com.ralvotro.angpai.module.place;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.common.OrderPay;
import com.ralvotro.angpai.bean.place_bean.PlaceOrder;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.tools.PriceFormatter;

import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPlaceNewActivity extends BaseXActivity {

    public TextView orderNumberText, nameText, phoneText, addressText, priceText;
    public LinearLayout okLayout;
    public TextView goButton, okButton;
    public PlaceOrder order;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("提交订单");
        // A missing extra leaves order null; initData's catch absorbs that and the click handlers
        // check for it.
        order = (PlaceOrder) getIntent().getSerializableExtra("PlaceOrder");
        EventBus.getDefault().register(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_sure_finish;
    }

    @Override
    public final void initView() {
        super.initView();
        orderNumberText = findViewById(R.id.osur_num);
        priceText = findViewById(R.id.osur_price);
        nameText = findViewById(R.id.osur_address_name);
        phoneText = findViewById(R.id.osur_address_phone);
        addressText = findViewById(R.id.osur_address_dizhi);
        okLayout = findViewById(R.id.osur_ok_lyout);
        goButton = findViewById(R.id.osur_go);
        okButton = findViewById(R.id.osur_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 0 opens details; any other type starts payment.
        goButton.setOnClickListener(new PlaceOrderNewClick(this, 0));
        okButton.setOnClickListener(new PlaceOrderNewClick(this, 1));
    }

    @Override
    public final void initData() {
        super.initData();
        try {
            if (order.getPayableAmount() < 0.001 || order.getPaymentMethod() == 3) {
                okLayout.setVisibility(View.GONE);
            }
            orderNumberText.setText("订单编号" + order.getOrderNumber());
            priceText.setText(PriceFormatter.formatPrice(order.getPayableAmount()));
            // The address comes from the logged-in user's stored delivery address, not from the
            // order; district "X" and address "Y" display as "X·Y".
            XUserBean userBean = AppUtils.getUserBean();
            nameText.setText(userBean.delivery_address.consignee);
            phoneText.setText(userBean.delivery_address.mobile);
            addressText.setText(userBean.delivery_address.district + "·" + userBean.delivery_address.address);
        } catch (Exception e) {
            // Any exception, such as a null order or a missing address, is logged, and fields set
            // before it keep their values.
            LogUtils.e(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the register call in initCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay) {
        if (orderPay.getStatus() == 0) {
            if (order != null && orderPay.getOrderNumber().equals(order.getOrderNumber())) {
                // Only the pay row is hidden; OrderPlaceActivity also shows a paid label.
                okLayout.setVisibility(View.GONE);
            }
        }
    }
}
