/*
 * Dispatches clicks on the rebate search screen by the action code given at construction: 0 runs
 * the search, and any other code goes back. It extends SingleClickListener, so the handling runs
 * in onNoDoubleClick.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * One instance is made per button, and the button is fixed by the action code passed in.
 */
public final class CoudanClickListener extends SingleClickListener {

    public final int action;
    public final FanliCoudanListActivity activity;

    public CoudanClickListener(FanliCoudanListActivity act, int a) {
        action = a;
        activity = act;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case 0: {
                FanliCoudanListActivity.search(activity);
            } break;
            // 返回操作
            default: {
                activity.onBackPressed();
            } break;
        }
    }
}
