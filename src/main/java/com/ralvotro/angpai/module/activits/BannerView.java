/*
 * Holds the SeckillActivity and reads its adapter's selected index, its fragments and its search
 * fields at every timer callback, so each tick acts on the page's current state.
 */
package com.ralvotro.angpai.module.activits;

import androidx.fragment.app.Fragment;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.module.activits.fragment.SeckillItemFragment;

/**
 * 秒杀页的计时: 每次计时刷新当前场次的倒计时; 计时结束时重新加载场次。
 */
public final class BannerView implements CountTimer.TimerListener {
    public final SeckillActivity activity;

    public BannerView(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        int selected = activity.adapter.selected;
        // The bounds check covers a selection of -1 or an index past the loaded fragments. Only
        // SeckillItemFragment pages get a countdown update.
        if (selected >= 0 && selected < activity.fragments.size()) {
            Fragment fragment = activity.fragments.get(selected);
            if (fragment instanceof SeckillItemFragment) {
                ((SeckillItemFragment) fragment).updateTime();
            }
        }
    }

    @Override
    public void onFinish() {
        activity.vLoad.showLoad();
        // The rounds are reloaded with the page's current keyWords and goodsId, and the answer
        // goes to SeckillListCallback for the same activity.
        CommonApi.buildActiivitsSeckillApi(activity.keyWords, activity.goodsId).submit(new SeckillListCallback(activity));
    }
}
