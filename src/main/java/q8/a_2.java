package q8;

import android.view.View;

import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedLuckPop;

import app.timer.TickListener;

/**
 * Kind 16: the red-packet rain's second timer. target is the RedLuckPop, left[0] the whole seconds
 * of rain still to go; finished turns true when the rain is over and the collect button shows.
 */
public final class a_2 implements TickListener {
    public final Object target;
    public final int kind;
    public final int[] left;
    public boolean finished;

    public a_2(Object target, int kind, int[] left, boolean finished) {
        this.target = target;
        this.kind = kind;
        this.left = left;
        this.finished = finished;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RedLuckPop pop = (RedLuckPop) target;
        left[0] = (int) (millisUntilFinished / 1000);
        pop.upTimer.setText(left[0] + "s  已抢到" + pop.roundCount + "个红包");
    }

    @Override
    public void onFinish() {
        left[0] = 0;
        finished = true;
        ((RedLuckPop) target).buttonGet.setVisibility(View.VISIBLE);
    }
}
