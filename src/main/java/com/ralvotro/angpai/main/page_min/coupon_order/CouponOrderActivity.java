/*
 * Lists coupon-package orders. initView binds the CouporListView, and initListener attaches
 * CouponOrderItemClickListener to that list's adapter. Every onResume reloads the list.
 */
package com.ralvotro.angpai.main.page_min.coupon_order;

import android.os.Bundle;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.main.page_min.coupon_order.view.CouporListView;

public class CouponOrderActivity extends BaseXActivity {

    public static final int defaultType = 0;

    public CouporListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_order;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("券包订单");
    }


    @Override
    public final void initListener() {
        super.initListener();
        // Depends on listView having been found in initView; a null listView here would throw.
        listView.getAdapter().setOnItemChildClickListener(new CouponOrderItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.copor_list_view);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first showing, so the list is requested again
        // whenever the screen returns to the foreground.
        listView.refreshLoading();
    }
}
