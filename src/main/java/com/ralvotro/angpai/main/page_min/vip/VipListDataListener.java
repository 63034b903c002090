/*
 * Callback for the VIP info fetch that reloads the activity's list when the code is 1001; any
 * other code, and any extra arguments, are ignored.
 */
package com.ralvotro.angpai.main.page_min.vip;

import com.ralvotro.angpai.base.OnAppListener;

public final class VipListDataListener implements OnAppListener.OnHttpListener {
    public final VipListActivity activity;

    public VipListDataListener(VipListActivity vipListActivity) {
        this.activity = vipListActivity;
    }

    @Override
    public final void onCallback(int code, Object... p) {
        if (code == 1001) {
            activity.listView.refreshLoading();
        }
    }
}
