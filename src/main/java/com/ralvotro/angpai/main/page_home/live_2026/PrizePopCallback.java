/*
 * Listener that opens a LivePrizePop for its stored prize on the play activity only when called
 * with code 100 and a non-zero first argument; every other call does nothing.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.live_bean.PostPrize;
import com.ralvotro.angpai.main.page_home.live_2026.pop.LivePrizePop;

public final class PrizePopCallback implements OnAppListener.OnViewChangeListener {
    public final Live06PlayActivity activity;
    public final PostPrize prize;

    public PrizePopCallback(Live06PlayActivity activity, PostPrize prize) {
        this.activity = activity;
        this.prize = prize;
    }

    @Override
    public final void onCallback(int i, Object[] objects) {
        int flag = Live06PlayActivity.FLAG_NONE;
        Live06PlayActivity playActivity = this.activity;

        boolean shouldShow = false;
        // Needs at least one argument whose first is an Integer, or this throws. For example code
        // 100 with 1 shows the pop, while 101 with 1 or 100 with 0 does not.
        if ((Integer)objects[0] != 0) {
            shouldShow = true;
        }

        if (shouldShow && i == 100) {
            new LivePrizePop(playActivity, prize).show();
        }

    }
}
