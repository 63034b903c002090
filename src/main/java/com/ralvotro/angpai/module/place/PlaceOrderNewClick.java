/*
 * Click handler for OrderPlaceNewActivity's two buttons: type 0 opens the order's detail screen,
 * and any other type starts payment through ShopUtils.loadPayList with the payable amount. Both do
 * nothing while activity.order is null.
 */
package com.ralvotro.angpai.module.place;

import android.view.View;

import com.ralvotro.angpai.module.order.OrderDetailActivity;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

import java.util.Arrays;

public final class PlaceOrderNewClick extends SingleClickListener {

    public final int type;
    public final OrderPlaceNewActivity activity;

    public PlaceOrderNewClick(OrderPlaceNewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                if (activity.order != null) {
                    OrderDetailActivity.start(activity, activity.order.getOrderNumber());
                }
                break;
            default:
                if (activity.order != null) {
                    // Uses the same arguments as the pay button in OrderPlaceActivity: 1, the
                    // order's id, number and payable amount, and methods 1, 2, 3.
                    ShopUtils.loadPayList(activity, 1, activity.order.getId(),
                            activity.order.getOrderNumber(), activity.order.getPayableAmount(), Arrays.asList(1, 2, 3));
                }
                break;
        }
    }

}
