/*
 * Dispatches clicks on ExplosiveGoldActivity's controls by the action code given at construction:
 * open the search bar, close it and reset the search, leave the page, open MeansActivity, or open
 * a web page. The open and close actions check the activity's searchState, so a tap during a
 * transition or in the wrong state does nothing. Each of them builds a 300 ms decelerating float
 * animator, wired to ExplosiveGoldAnimatorListener for state and visibility and to
 * ExplosiveGoldAnimatorUpdateListener for per-frame drawing.
 */
package com.ralvotro.angpai.module.activits;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ralvotro.angpai.module.means.MeansActivity;
import com.ralvotro.angpai.tools.KeyboardUtils;
import com.ralvotro.angpai.web.CommonWebActivity;

import search.SearchHelper;

public final class ExplosiveGoldClickListener implements View.OnClickListener {
    public final int action;
    public final ExplosiveGoldActivity activity;

    public ExplosiveGoldClickListener(ExplosiveGoldActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExplosiveGoldActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Only a fully hidden bar (-1) can be opened; while it is animating (0) or shown
                // (1) the tap is ignored.
                if (activity.searchState == -1) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setDuration(300L);
                    ofFloat.setInterpolator(new DecelerateInterpolator());
                    ofFloat.addListener(new ExplosiveGoldAnimatorListener(activity, 0));
                    ofFloat.addUpdateListener(new ExplosiveGoldAnimatorUpdateListener(activity, 1));
                    ofFloat.start();
                    break;
                }
                break;
            case 1:
                // Closing clears the keyword and reloads the list before animating out, so the
                // goods list goes back to unfiltered results as the bar hides.
                if (activity.searchState == 1) {
                    activity.goodsWords.keyWords = "";
                    SearchHelper.beforeSearch(activity);
                    KeyboardUtils.hideKeyboard(activity);
                    activity.goodsListView.refreshAndLoading();
                    // Runs from 1 down to 0, the reverse of the opening sweep, so the same
                    // applySearchAnimation draws the bar shrinking away.
                    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
                    ofFloat2.setDuration(300L);
                    ofFloat2.setInterpolator(new DecelerateInterpolator());
                    ofFloat2.addListener(new ExplosiveGoldAnimatorListener(activity, 1));
                    ofFloat2.addUpdateListener(new ExplosiveGoldAnimatorUpdateListener(activity, 0));
                    ofFloat2.start();
                    break;
                }
                break;
            case 2:
                int i = ExplosiveGoldActivity.DEFAULT_INDEX;
                activity.finish();
                break;
            case 3:
                int i2 = ExplosiveGoldActivity.DEFAULT_INDEX;
                activity.getClass();
                MeansActivity.start(activity, 4);
                break;
            // Any action code above 3 lands here and opens the web page with an empty title.
            default:
                int i3 = ExplosiveGoldActivity.DEFAULT_INDEX;
                activity.getClass();
                CommonWebActivity.launchWithTitle(activity, "", "https://app.example/#/boomIndex");
                break;
        }
    }
}
