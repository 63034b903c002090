/*
 * Click handler whose behavior is set by the action code given at construction: action 0 hides the
 * target FanliHomeView, and every other code passes the view's context and the
 * FanliCoudanListActivity class to a_2.s.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.ralvotro.angpai.main.page_home.fanli_list.FanliCoudanListActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class FanliHomeClickListener extends SingleClickListener {
    public final int action;
    public final FanliHomeView target;

    public FanliHomeClickListener(FanliHomeView target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The default branch comes first in the source but still catches only codes other than 0.
        switch (action) {
            default:
                com.fuiou.pay.lib.bank.activity.a_2.s(
                    target.getContext(), FanliCoudanListActivity.class);
                break;
            case 0:
                target.setVisibility(View.GONE);
                break;
        }
    }
}
