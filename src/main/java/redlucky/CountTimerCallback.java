package redlucky;

import com.lornelio.xbase.plug.CountTimer;
import com.ralvotro.angpai.main.page_min.red_lucky.view.RedyTimeView;

/**
 * Refreshes the time left on every tick, and once more when the timer ends.
 */
public final class CountTimerCallback implements CountTimer.TimerListener {
    public final RedyTimeView view;

    public CountTimerCallback(RedyTimeView view) {
        this.view = view;
    }

    @Override
    public void onTick(long millis) {
        RedyTimeView.tick(view);
    }

    @Override
    public void onFinish() {
        RedyTimeView.tick(view);
    }
}
