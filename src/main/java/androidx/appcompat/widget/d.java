package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralvotro.angpai.main.page_home.live.hv_play.view.shop.PlayShopFramView;

import app.live.task.LiveTaskRunnable;
import app.timer.ActionCountDownTimer;

/**
 * Listener of the goods card sliding into the live room's shop frame (kind 10): the card shows as
 * the slide starts, and once it is in, a five-second timer starts that takes it away again.
 */
public class d extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public d(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private PlayShopFramView frame() {
        return (PlayShopFramView) ((LiveTaskRunnable) target).target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        frame().currentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PlayShopFramView frame = frame();
        frame.setFinishListener(new ActionCountDownTimer(frame));
        frame.getFinishListener().start();
    }
}
