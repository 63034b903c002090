/*
 * Sends every tap on a coupon item to the coupon list page. Position and adapter are ignored, so
 * all items behave the same.
 */
package com.ralvotro.angpai.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListActivity;

/**
 * 优惠券点击，打开优惠券列表
 *
 */
public final class GdelCouponItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GdelCouponView couponView;

    public GdelCouponItemClickListener(GdelCouponView couponView) {
        this.couponView = couponView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponListActivity.launch(couponView.getContext());
    }
}
