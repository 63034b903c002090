/*
 * Updates the tip bar of the rebate search screen from the cart tip answer. A CartRoot with
 * rebateInfo puts its text in priceText and shows the bar. A null rebateInfo, or any exception
 * while casting or reading the argument, hides the bar. The callback code is not checked.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.view.View;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.cart_bean.CartRoot;
import com.ralvotro.angpai.bean.fanli_bean.FanliRebateInfo;

public final class RebateTextListener implements OnAppListener.OnHttpListener {

    public final RebateViewChangeListener listener;

    public RebateTextListener(RebateViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCallback(int what, Object... obj) {
        try {
            FanliRebateInfo obi = ((CartRoot) obj[0]).rebateInfo;
            if (obi != null) {
                listener.activity.priceText.setText(obi.msg);
                listener.activity.tipLayout.setVisibility(View.VISIBLE);
            } else listener.activity.tipLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            listener.activity.tipLayout.setVisibility(View.GONE);
        }
    }
}
