/*
 * Reacts to taps on child views inside coupon-order rows. Only the re_cpor_zhifu view is handled:
 * the tapped row's CouponShopOrder is turned into the arguments for ShopUtils.rechargePay.
 */
package com.ralvotro.angpai.main.page_min.coupon_order;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.coupon.CouponShopOrder;
import com.ralvotro.angpai.tools.ShopUtils;

import java.util.ArrayList;
import java.util.List;

public final class CouponOrderItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CouponOrderActivity activity;

    public CouponOrderItemClickListener(CouponOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.re_cpor_zhifu) {
            // position indexes the adapter's current data list, and the cast assumes every item in
            // it is a CouponShopOrder.
            CouponShopOrder couponShopOrder = (CouponShopOrder) (activity.listView.getAdapter().getData().get(position));
            // Concatenating with an empty string turns the numeric id into text, so an id of 57
            // becomes "57".
            final String orderID = couponShopOrder.id + "";
            final String orderNumber = couponShopOrder.order_number;
            // total_amount is text; "19.90" parses to 19.9, while non-numeric text throws
            // NumberFormatException and null throws NullPointerException.
            final double price = Double.parseDouble(couponShopOrder.total_amount);
            // An empty list is passed; nothing is added to it here.
            List<String> deals = new ArrayList<>();
            ShopUtils.rechargePay(activity, orderID, orderNumber, price, deals);
        }
    }
}
