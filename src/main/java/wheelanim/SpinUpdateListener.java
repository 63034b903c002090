package wheelanim;

import android.animation.ValueAnimator;

import com.ralvotro.angpai.main.page_home.wheel.view.WheelSurfPanView;

/**
 * Keeps the pan's current angle with the spin, so a spin stopped early starts the next one from
 * where the wheel stands.
 */
public final class SpinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WheelSurfPanView panView;
    public final int kind;

    public SpinUpdateListener(WheelSurfPanView panView, int kind) {
        this.panView = panView;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        panView.currentAngle = (float) animation.getAnimatedValue();
    }
}
