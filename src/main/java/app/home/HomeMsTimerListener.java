/*
 * Behaves the same as HomeMsTickListener: each tick asks the HomeMsView to update its countdown,
 * and exceptions are dropped so none reaches the timer. onFinish is empty.
 */
package app.home;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.main.page_home.home.view.ms_list.HomeMsView;

public final class HomeMsTimerListener implements CountTimer.TimerListener {
    public final HomeMsView homeMsView;

    public HomeMsTimerListener(HomeMsView homeMsView) {
        this.homeMsView = homeMsView;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millis) {
        try {
            this.homeMsView.updateCountdown();
        } catch (Exception ignored) {
        }
    }
}
