/*
 * Click handler for CashBalancePayActivity. The action code given at construction picks the
 * branch: code 0 opens the order detail screen for the activity's current order, and any other
 * code returns to the home screen.
 */
package com.ralvotro.angpai.module.pay_new;

import android.view.View;

import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.order.OrderDetailActivity;

public final class CashBalancePayClickListener implements View.OnClickListener {
    public final int action;
    public final CashBalancePayActivity activity;

    public CashBalancePayClickListener(CashBalancePayActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void onClick(View view) {
        final CashBalancePayActivity activity = this.activity;
        switch (action) {
            case 0:
                // Before an order is loaded there is no order number to show, so the click does
                // nothing.
                if (activity.orderCommon != null) {
                    OrderDetailActivity.start(activity, activity.orderCommon.getOrderNumber());
                    return;
                }
                return;
            default:
                int i = CashBalancePayActivity.BALANCE_PAY_FLAG;
                MainActivity.startHome(activity);
                return;
        }
    }
}
