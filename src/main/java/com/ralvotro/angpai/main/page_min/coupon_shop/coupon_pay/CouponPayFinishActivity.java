/*
 * Purchase-success screen. It inflates activity_rec_pay_finish and titles itself "购买成功".
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;

// 订单支付成功
public class CouponPayFinishActivity extends BaseXActivity {

    /**
     * Filled through the BindView annotation from the layout's centre title view.
     */
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rec_pay_finish;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("购买成功");
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("orderType", -1);
        }
    }

}
