/*
 * Coupon-center screen: it inflates activity_coupon_list, shows the top bar and title, and once
 * views exist links the CouponListView to the coupon_list_ok text view.
 */
package com.ralvotro.angpai.main.page_home.coupon_new;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;

public class CouponListActivity extends BaseXActivity {
    public CouponListView listView;

    public static void launch(Context context) {
        a_2.s(context, CouponListActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("领券中心");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        // Both views come from activity_coupon_list; the list view receives the coupon_list_ok
        // text view through setUpData.
        listView = findViewById(R.id.coupon_list_view);
        TextView okText = findViewById(R.id.coupon_list_ok);
        listView.setUpData(okText);
    }
}
