/*
 * Shows the confirmation screen after an order is submitted, reading a PlaceOrder from the
 * "PlaceOrder" intent extra and closing when it is missing. It displays the order number and
 * payable amount, hides the pay button for zero amounts or payment method 3, and loads freight
 * lines into PlaceXluView. It listens on EventBus for OrderPay events, so a successful payment for
 * this order marks it as paid. The pay button starts ShopUtils.loadPayList, the detail button
 * opens OrderDetailActivity, and the navigation buttons go back or open MainActivity tabs.
 */
package com.ralvotro.angpai.module.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.common.OrderPay;
import com.ralvotro.angpai.bean.mod_bean.XluLineBean;
import com.ralvotro.angpai.bean.place_bean.PlaceOrder;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.order.OrderDetailActivity;
import com.ralvotro.angpai.module.place.view.PlaceXluView;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

import app.util2.AppUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPlaceActivity extends BaseActivity {

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    //订单编码
    @BindView(R.id.tv_order_code_1)
    TextView tvOrderCode1;
    //已付款
    @BindView(R.id.tv_payf_1)
    TextView tvPayFinish1;
    @BindView(R.id.cl_unit_1)
    ConstraintLayout clUnit1;
    //总价格
    @BindView(R.id.tv_price_1)
    TextView tvPrice1;
    //立即支付
    @BindView(R.id.tv_pay_1)
    TextView tvPay1;
    //查看详情
    @BindView(R.id.tv_scan_1)
    TextView tvScan1;
    @BindView(R.id.place_xlu_view)
    PlaceXluView place_xlu_view;

    //订单
    public PlaceOrder order;

    //获取Intent
    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the annotated fields can be found.
        this.setContentView(R.layout.activity_order_commit_finish);
        //ButterKnife.bind
        ButterKnife.bind(this);
        //EventBus注册
        EventBus.getDefault().register(this);
        //接收Intent
        Intent intent = getIntent();
        if (intent != null) {
            order = (PlaceOrder) intent.getSerializableExtra("PlaceOrder");
        }
        // With no order nothing can be shown, so the activity finishes before any field is filled;
        // the EventBus registration above is still undone in onDestroy.
        if (order == null) {
            finish();
            return;
        }
        //标题
        tvTitleCenter.setText("提交成功");
        // Salesman accounts do not get tv_btn_1, which opens MainActivity tab 3.
        tv_btn_1.setVisibility(AppUtils.isSalesman() ? View.GONE : View.VISIBLE);
        tvOrderCode1.setText(order.getOrderNumber());
        tvPrice1.setText(PriceFormatter.formatPrice(order.getPayableAmount()));
        // Amounts below 0.001 count as zero, so an amount of 0.0 hides the pay button without an
        // exact floating-point comparison.
        if (order.getPayableAmount() < 0.001 || order.getPaymentMethod() == 3) {
            tvPay1.setVisibility(View.GONE);
        }

        // Freight lines load asynchronously; null content leaves the view unchanged.
        OKHttp.get("https://www.mall.example/api/user/info/freightLine", new StringCallBack<HttpRoot<List<XluLineBean>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<XluLineBean>>> response) {
                if (response.body().content != null) {
                    place_xlu_view.setData(response.body().content);
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        //EventBus注销
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay) {
        // Only status 0 is acted on, and events for other order numbers are ignored.
        if (orderPay.getStatus() == 0) {
            if (order != null && orderPay.getOrderNumber().equals(order.getOrderNumber())) {
                tvPayFinish1.setVisibility(View.VISIBLE);
                tvPay1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the back button and the two tab buttons are matched below; any other id does nothing.
     */
    @OnClick({2131362960, 2131362969, 2131364680, 2131364681})
    public void onViewClickedSkip(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_1:
                MainActivity.startWithTab(this, 3);
                break;
            case R.id.tv_btn_2:
                MainActivity.startWithTab(this, 0);
                break;
        }
    }

    @OnClick({R.id.tv_pay_1, R.id.tv_scan_1})
    public void onViewClicked(View view) {
        // Guards against clicks when no order was loaded.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pay_1: {
                // Passes the same 1 and method list 1, 2, 3 as PlaceOrderNewClick does for its pay
                // button.
                ShopUtils.loadPayList(this, 1, order.getId(), order.getOrderNumber(), order.getPayableAmount(), Arrays.asList(1, 2, 3));
                break;
            }
            case R.id.tv_scan_1: {
                OrderDetailActivity.start(this, order.getOrderNumber());
                break;
            }
        }
    }

}
