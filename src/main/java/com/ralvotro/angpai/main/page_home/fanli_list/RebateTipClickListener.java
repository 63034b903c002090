/*
 * On a rule-button click, requests cart tip data with type 1 and lets RebateRuleListener open the
 * rules dialog from the answer. The click is handled in onNoDoubleClick from SingleClickListener.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class RebateTipClickListener extends SingleClickListener {

    public final FanliCoudanListActivity activity;

    public RebateTipClickListener(FanliCoudanListActivity act) {
        activity = act;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        PublicHttp.getInstance().getCartTip(1, new RebateRuleListener(this));
    }
}
