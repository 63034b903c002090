/*
 * Click handler for CashPublicPayActivity that runs one of three actions, chosen by the code given
 * at construction. Code 0 opens the voucher upload screen for the current order, 1 returns home,
 * and any other code shows the bank image in a popup.
 */
package com.ralvotro.angpai.module.pay_new;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.module.goods.pop.ImageFdPop;
import com.ralvotro.angpai.module.order.up_von.UpVoncherActivity;

public final class CashPublicPayClickListener implements View.OnClickListener {
    public final int action;
    public final CashPublicPayActivity activity;

    public CashPublicPayClickListener(CashPublicPayActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    public final void onClick(View view) {
        final CashPublicPayActivity activity = this.activity;
        switch (action) {
            case 0:
                // orderCommon is read without a null check, so code 0 may only be used once the
                // order is loaded. The flag and id are passed to the upload screen as the "isUp"
                // and "orderId" extras.
                boolean isPayImgFlag = activity.orderCommon.isPayImgFlag();
                String orderId = activity.orderCommon.getId();
                Intent intent = new Intent(activity, UpVoncherActivity.class);
                intent.putExtra("isUp", isPayImgFlag);
                intent.putExtra("orderId", orderId);
                activity.startActivity(intent);
                return;
            case 1:
                int i = CashPublicPayActivity.PUBLIC_PAY_FLAG;
                MainActivity.startHome(activity);
                return;
            default:
                // A null or empty bank image URL makes this branch do nothing.
                if (!TextUtils.isEmpty(activity.bankImageUrl)) {
                    new ImageFdPop(activity, 2, new Object[]{activity.bankImageUrl}).show();
                    return;
                }
                return;
        }
    }
}
