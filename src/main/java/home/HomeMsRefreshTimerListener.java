/*
 * Drives a HomeXMsView countdown: every tick calls updateCountdown, and any exception from the
 * view is swallowed so it never reaches the timer. Finishing does nothing.
 */
package home;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.main.page_home.home.view.msx_list.HomeXMsView;

/**
 * 倒计时
 */
public final class HomeMsRefreshTimerListener implements CountTimer.TimerListener {


    public HomeMsRefreshTimerListener(HomeXMsView rView) {
        this.view = rView;
    }

    public final HomeXMsView view;

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        try {
            view.updateCountdown();
        } catch (Exception ex) {
        }
    }
}
