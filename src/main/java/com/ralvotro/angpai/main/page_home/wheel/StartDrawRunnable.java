/*
 * Runs the step after a wheel spin, using its PrizeRequester's activity. When a prize result is
 * present, it shows loading, submits a draw request with DrawSubmitCallback, and shows a result
 * popup. In either branch it resets spinning so that PrizeRequester accepts the next request.
 */
package com.ralvotro.angpai.main.page_home.wheel;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.home_bean.wheel.WheStartBean;
import com.ralvotro.angpai.main.page_home.wheel.pop.WheelWinningNoPop;
import com.ralvotro.angpai.main.page_home.wheel.pop.WheelWinningPop;

import toast.ToastUtils;

public final class StartDrawRunnable implements Runnable {

    public final PrizeRequester owner;
    public final int delay;

    public StartDrawRunnable(PrizeRequester owner, int delay) {
        this.owner = owner;
        this.delay = delay;
    }

    
    
    @Override
public final void run() {
        // Computed from awardNum and delay and only logged. For example, awardNum 3 with delay 2
        // logs 2.
        int delayTime = owner.activity.awardNum+1-delay;
        LogUtils.e(delayTime);
        WheelActivity activity = owner.activity;
        WheStartBean startBean = owner.activity.startBean;
        // Both startBean and startBean.get are required. Without them only a toast appears, and
        // spinning is cleared.
        if (startBean != null && startBean.get != null) {
            activity.showLoadingView();
            CommonApi.buildDraw(owner.activity.activityType).submit(new DrawSubmitCallback(owner.activity));
            // Type 4 picks the no-win popup. Every other type shows the win popup with the start
            // bean passed in.
            if (owner.activity.startBean.get.type == 4)
                new WheelWinningNoPop(activity,2).show();
            else
                new WheelWinningPop(activity,2,new Object[]{owner.activity.startBean}).show();
            // Cleared right after the draw is submitted and the popup shown, not when the draw
            // response comes back.
            owner.activity.spinning = false;
        } else {
            ToastUtils.show("数据异常");
            owner.activity.spinning = false;
        }
    }
}
