package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.view.shop.PlayShopFramView;

import app.live.task.LiveTaskRunnable;
import app.timer.ActionCountDownTimer;

/**
 * Once the shown goods card has shrunk away, the shop frame is free and the next goods waiting in
 * the room are shown.
 */
public final class TimerAnimatorListener extends AnimatorListenerAdapter {
    public final ActionCountDownTimer timer;

    public TimerAnimatorListener(ActionCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PlayShopFramView shopView = (PlayShopFramView) timer.target;
        shopView.hasData = false;
        VerticalPlayActivity activity = (VerticalPlayActivity) shopView.getContext();
        if (!activity.shopDataList.isEmpty()) {
            new LiveTaskRunnable(activity, 1).run();
        }
    }
}
