/*
 * A toolbar click handler for WheelActivity built on SingleClickListener. Action 0 opens a
 * WheelListPop with argument 1, and any other action acts as the back key.
 */
package com.ralvotro.angpai.main.page_home.wheel;

import android.view.View;

import com.ralvotro.angpai.main.page_home.wheel.pop.WheelListPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class WheelToolbarClickListener extends SingleClickListener {
    public final int action;
    public final WheelActivity activity;
    public WheelToolbarClickListener(WheelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action){
            case 0:
                new WheelListPop(activity,1).show();
                break;
            // Every code other than 0 leaves the screen through onBackPressed.
            default:
                activity.onBackPressed();
                break;
        }
    }
}
