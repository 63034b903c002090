/*
 * Payment success screen. It reads the PayCashBean passed in the "cashBean" extra and sets its
 * title. It then requests the draw endpoint for that order number and hands the reply to
 * DrawCallBack. homeButton is assigned in initView, so initListener depends on initView having run
 * first.
 */
package com.ralvotro.angpai.module.pay_new;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.bean.pay_bean.PayCashBean;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;

import java.util.HashMap;

public class PayNewFinishActivity extends BaseXActivity {
    public PayCashBean cashBean;
    public TextView homeButton;
    
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        cashBean = (PayCashBean) getIntent().getSerializableExtra("cashBean");
        setTitleText("支付成功");
    }

    public final void initData() {
        super.initData();

        // The draw request is skipped when the bean is missing or has no order number.
        if (cashBean != null && !TextUtils.isEmpty(cashBean.orderNumber)) {
            HashMap param = new HashMap<>();
            param.put("orderNumber", cashBean.orderNumber);
            OKHttp.get(param, "https://www.payshop.example/api/draw/toDraw", new DrawCallBack(this, this));
        }
    }

    public final void initListener() {
        super.initListener();

        homeButton.setOnClickListener(new ClickDispatcher(this, 16));
    }

    public final void initView() {
        super.initView();

        homeButton = (TextView) findViewById(R.id.tv_btn_home);
    }

    public final int getLayoutId() {
        return R.layout.activity_pay_finish;
    }
}
