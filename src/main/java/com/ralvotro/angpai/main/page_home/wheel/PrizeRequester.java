/*
 * Starts a prize request for a WheelActivity. It is guarded by the activity's spinning flag and
 * submits the draw id through CommonApi with a WheelSpinCallback.
 */
package com.ralvotro.angpai.main.page_home.wheel;

import com.ralvotro.angpai.base.dao.CommonApi;

import lottery.DhbListener;

public final class PrizeRequester implements DhbListener {

    public final WheelActivity activity;

    public PrizeRequester(WheelActivity activity) {
        this.activity = activity;
    }

    public final void requestPrize() {
        // A request made while spinning is true is dropped, so repeated taps send only one
        // request. StartDrawRunnable later clears the flag.
        if (activity.spinning)
            return;
        activity.spinning = true;
        CommonApi.buildPrize(activity.drawId).submit(new WheelSpinCallback(activity));
    }

}
