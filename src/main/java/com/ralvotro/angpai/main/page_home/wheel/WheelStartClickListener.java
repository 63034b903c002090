/*
 * A click handler built on SingleClickListener that maps an action code to one step. Codes 0 to 2
 * open WheelActivity with draw types 1 to 3, and any other code goes back.
 */
package com.ralvotro.angpai.main.page_home.wheel;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

public final class WheelStartClickListener extends SingleClickListener {
    public final int action;
    public final WheelStartActivity activity;
    public WheelStartClickListener(WheelStartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Each draw case passes action + 1 as the draw type. For example, action 1 starts type 2.
        switch (action) {
            case 0:
                //每日抽奖
                WheelActivity.start(activity,1);
                break;
            case 1:
                //积分抽奖
                WheelActivity.start(activity,2);
                break;
            case 2:
                //活动抽奖
                WheelActivity.start(activity,3);
                break;
            // Covers code 3 from the back area and any other code.
            default:
                activity.onBackPressed();
                break;
        }
    }
}
