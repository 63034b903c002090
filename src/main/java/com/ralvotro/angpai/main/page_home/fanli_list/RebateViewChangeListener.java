/*
 * Runs on each view-change callback from the rebate search list and requests cart tip data with
 * type 2. RebateTextListener then updates the tip bar, and the code and arguments of the callback
 * are ignored.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;

public final class RebateViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final FanliCoudanListActivity activity;

    public RebateViewChangeListener(FanliCoudanListActivity act) {
        activity = act;
    }

    @Override
    public final void onCallback(int what, Object... obj) {
        PublicHttp.getInstance().getCartTip(2, new RebateTextListener(this));
    }
}
