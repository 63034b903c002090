/*
 * Drives the search bar's show and hide transitions on ExplosiveGoldActivity and keeps its
 * searchState flag in step with them: -1 while hidden, 0 while animating, 1 once fully shown.
 * ExplosiveGoldClickListener attaches a type 0 instance to the opening animator and a type 1
 * instance to the closing one, so any type other than 0 behaves as the closing listener.
 */
package com.ralvotro.angpai.module.activits;

import android.animation.Animator;

public final class ExplosiveGoldAnimatorListener implements Animator.AnimatorListener {
    /**
     * Picks the branch in every callback: 0 for opening, any other value for closing.
     */
    public final int type;
    public final ExplosiveGoldActivity activity;

    public ExplosiveGoldAnimatorListener(ExplosiveGoldActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                // Views are made visible (0 is View.VISIBLE) before the first frame so the update
                // listener's changes can be seen; state 0 blocks both the open and close clicks
                // while the animation runs.
                this.activity.searchState = 0;
                this.activity.searchLayout.setVisibility(0);
                this.activity.searchEdit.setVisibility(0);
                return;
            default:
                this.activity.searchState = 0;
                // Clearing the text and disabling the button at the start keeps a search from
                // being fired from a bar that is going away.
                this.activity.searchEdit.setText("");
                this.activity.searchButton.setClickable(false);
                this.activity.searchButton.setFocusable(false);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                // Only from here on can the close click and the touch search, which both require
                // state 1, take effect.
                this.activity.searchState = 1;
                this.activity.searchButton.setClickable(true);
                return;
            default:
                // -1 lets the next open click start a new show animation; 8 is View.GONE for the
                // layout and 4 is View.INVISIBLE for the edit box.
                this.activity.searchState = -1;
                this.activity.searchLayout.setVisibility(8);
                this.activity.searchEdit.setVisibility(4);
                return;
        }
    }

    private final void onFadeInEnd(Animator animator) {
    }

    private final void onFadeOutStart(Animator animator) {
    }

    private final void onFadeInStart(Animator animator) {
    }

    private final void onFadeOutEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
        }
    }
}
