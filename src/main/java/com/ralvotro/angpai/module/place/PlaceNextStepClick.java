/*
 * Handles three buttons of OrderPlace2025Activity by type: 0 pays for the generated order with the
 * checked payment method, 1 opens the order's details, and any other value acts as back. Types 0
 * and 1 do nothing until activity.placeOrder is set.
 */
package com.ralvotro.angpai.module.place;

import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.bean.place_bean.PlaceOrder;
import com.ralvotro.angpai.module.order.OrderDetailActivity;
import com.ralvotro.angpai.module.pay.PayActivity;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.ui.activits.TransferActivity;

public final class PlaceNextStepClick extends SingleClickListener {

    public final int type;
    public final OrderPlace2025Activity activity;

    public PlaceNextStepClick(OrderPlace2025Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                //生成订单成功
                if (activity.placeOrder != null) {
                    //判断支付方式
                    for (int i = 0; i < activity.payList.size(); i++) {
                        // The first checked entry wins, and the inner break ends the loop after
                        // it; if none is checked, nothing happens.
                        if (((PayStateBean) activity.payList.get(i)).isCheck) {
                            PayStateBean payInfo = (PayStateBean) activity.payList.get(i);
                            //支付
                            PlaceOrder placeOrder = activity.placeOrder;
                            switch (payInfo.type) {
                                // Method "3" opens TransferActivity without passing order data.
                                case "3":
                                    activity.startActivity(new Intent(activity, TransferActivity.class));
                                    break;
                                default:
                                    // Other type strings must be numeric: "2" gives payType 2,
                                    // while a non-numeric string throws NumberFormatException.
                                    int payType = Integer.parseInt(payInfo.type);
                                    // Passes the order's id, number and total amount along with
                                    // the chosen type.
                                    PayActivity.startPayActivity(activity, 1, placeOrder.getId(), placeOrder.getOrderNumber(),
                                            payType, placeOrder.getTotalAmount());
                                    break;
                            }
                            break;
                        }
                    }
                }
                break;
            case 1:
                //生成订单成功
                if (activity.placeOrder != null) {
                    OrderDetailActivity.start(activity, activity.placeOrder.getOrderNumber());
                }
                break;
            default:
                // Any type other than 0 or 1 behaves like the back button.
                activity.onBackPressed();
                break;
        }
    }
}
