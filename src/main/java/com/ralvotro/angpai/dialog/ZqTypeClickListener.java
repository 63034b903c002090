/*
 * Click handler for one row of PlaceSurePayTypeDialog: it reads the dialog's four public row
 * views, moves the selection mark to the tapped view and reports code 4 through the dialog's
 * listener.
 */
package com.ralvotro.angpai.dialog;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * 选择支付方式 4(账期支付): 只标记这一行为选中, 并以该编号通知监听者。
 */
public final class ZqTypeClickListener extends SingleClickListener {
    public final PlaceSurePayTypeDialog dialog;

    public ZqTypeClickListener(PlaceSurePayTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every row is cleared before v is marked, so an earlier choice never stays highlighted
        // beside the new one.
        dialog.zxTypeView.setSelected(false);
        dialog.zzTypeView.setSelected(false);
        dialog.hdTypeView.setSelected(false);
        dialog.zqTypeView.setSelected(false);
        v.setSelected(true);
        dialog.getListener().onCallback(4);
    }
}
