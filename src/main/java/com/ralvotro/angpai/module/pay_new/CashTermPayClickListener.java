/*
 * Click handler for CashTermPayActivity whose action code, fixed at construction, chooses what the
 * click does. Code 0 opens the order detail for the loaded order, and any other value goes back to
 * the home screen.
 */
package com.ralvotro.angpai.module.pay_new;

import android.view.View;

import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.order.OrderDetailActivity;

public final class CashTermPayClickListener implements View.OnClickListener {
    public final int action;
    public final CashTermPayActivity activity;

    public CashTermPayClickListener(CashTermPayActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void onClick(View view) {
        final CashTermPayActivity activity = this.activity;
        switch (action) {
            case 0:
                // Before the order loads there is no order number, so the click is ignored.
                if (activity.orderCommon != null) {
                    OrderDetailActivity.start(activity, activity.orderCommon.getOrderNumber());
                    return;
                }
                return;
            default:
                int i = CashTermPayActivity.TERM_PAY_FLAG;
                MainActivity.startHome(activity);
                return;
        }
    }
}
