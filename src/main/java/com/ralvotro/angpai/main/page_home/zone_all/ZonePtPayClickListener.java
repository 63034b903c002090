/*
 * Opens the order manager screen with 0 when the pay-now button of the join popup is tapped, using
 * the context of the fragment held by the join callback. SingleClickListener delivers the click
 * here through onNoDoubleClick.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import android.view.View;

import com.ralvotro.angpai.module.order.OrderMangerActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class ZonePtPayClickListener extends SingleClickListener {
    public final ZonePtItemFragment$3 joinCallback;

    public ZonePtPayClickListener(ZonePtItemFragment$3 joinCallback) {
        this.joinCallback = joinCallback;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        OrderMangerActivity.start(joinCallback.fragment.getContext(), 0);
    }
}
