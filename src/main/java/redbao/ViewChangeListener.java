package redbao;

import android.animation.ObjectAnimator;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.tools.item_redyu.XXRedBaoView;
import com.ralvotro.angpai.tools.item_redyu.XXRedyuLackyPop;

/**
 * A falling packet was tapped: it counts as caught and stops falling, which ends its animation
 * (the animation's end takes it off the screen). A packet counts once.
 */
public final class ViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final XXRedyuLackyPop pop;
    public final XXRedBaoView view;
    public final ObjectAnimator anim;

    public ViewChangeListener(XXRedyuLackyPop pop, XXRedBaoView view, ObjectAnimator anim) {
        this.pop = pop;
        this.view = view;
        this.anim = anim;
    }

    @Override
    public void onCallback(int action, Object... args) {
        if (!anim.isRunning()) return;
        pop.bagCount++;
        anim.cancel();
    }
}
