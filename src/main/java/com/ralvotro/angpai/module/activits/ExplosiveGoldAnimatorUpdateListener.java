/*
 * Forwards each frame's Float value to ExplosiveGoldActivity.applySearchAnimation, so the search
 * bar follows the animator's 0-to-1 or 1-to-0 sweep.
 */
package com.ralvotro.angpai.module.activits;

import android.animation.ValueAnimator;

public final class ExplosiveGoldAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Set by the click listener (1 for opening, 0 for closing), but both branches do the same
     * thing, so it does not change behaviour.
     */
    public final int step;
    public final ExplosiveGoldActivity activity;

    public ExplosiveGoldAnimatorUpdateListener(ExplosiveGoldActivity activity, int i) {
        this.step = i;
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.step) {
            case 0:
                // The cast assumes a float animator such as ValueAnimator.ofFloat; an int or
                // object animator would throw ClassCastException here.
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ExplosiveGoldActivity activity = this.activity;
                ExplosiveGoldActivity.applySearchAnimation(activity, value);
                return;
            default:
                float value2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ExplosiveGoldActivity activity2 = this.activity;
                ExplosiveGoldActivity.applySearchAnimation(activity2, value2);
                return;
        }
    }
}
