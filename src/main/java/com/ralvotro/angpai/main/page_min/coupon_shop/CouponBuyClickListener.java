/*
 * Buy-button handler for the coupon shop. It reads the package the activity currently holds; if
 * one is set and its id is nonzero, it shows the loading view. It then submits the
 * order-confirmation request, with a CouponOrderCallback bound to the activity.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop;

import android.view.View;

import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.coupon.CouponShopBean;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class CouponBuyClickListener extends SingleClickListener {

    public final CouponShopActivity activity;

    public CouponBuyClickListener(CouponShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        CouponShopBean couponShopBean = activity.couponShopBean;
        // couponShopBean is assigned by CouponShopViewChangeListener; until then, or when the id
        // is 0, a tap does nothing.
        if (couponShopBean != null) {
            final int id = couponShopBean.id;
            if (id != 0) {
                activity.showLoadingView();
                CommonApi.buildCouponPackageOk(id).submit(new CouponOrderCallback(activity));
            }
        }
    }


}
