/*
 * Refreshes a HomeXMsView countdown on each onTick and discards any exception it throws, while
 * onFinish does nothing. It behaves the same as HomeMsRefreshTimerListener.
 */
package home;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.main.page_home.home.view.msx_list.HomeXMsView;

/**
 * 倒计时
 */
public final class HomeMsTimerListener implements CountTimer.TimerListener {


    public HomeMsTimerListener(HomeXMsView view) {
        this.view = view;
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
