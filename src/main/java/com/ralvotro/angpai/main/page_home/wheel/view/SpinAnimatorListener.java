/*
 * Runs when the spin animation ends. It climbs the view parents of the turntable to the nearest
 * WheelSurfView and, if that view's rotate listener is a PrizeRequester, posts a StartDrawRunnable
 * for the slot position to the turntable's message queue.
 */
package com.ralvotro.angpai.main.page_home.wheel.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewParent;

import com.ralvotro.angpai.main.page_home.wheel.PrizeRequester;
import com.ralvotro.angpai.main.page_home.wheel.StartDrawRunnable;

/**
 * When the wheel stops on the prize's slot, hands over to StartDrawRunnable to show the result.
 */
public final class SpinAnimatorListener extends AnimatorListenerAdapter {
    public final WheelSurfPanView panView;
    public final int position;

    public SpinAnimatorListener(WheelSurfPanView panView, int position) {
        this.panView = panView;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewParent parent = panView.getParent();
        while (parent != null && !(parent instanceof WheelSurfView)) {
            parent = parent.getParent();
        }
        // With no WheelSurfView ancestor, or with a listener of another type, nothing is posted.
        if (parent != null && ((WheelSurfView) parent).rotateListener instanceof PrizeRequester) {
            panView.post(new StartDrawRunnable((PrizeRequester) ((WheelSurfView) parent).rotateListener, position));
        }
    }
}
