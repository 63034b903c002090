/*
 * View-change listener that finishes the play activity it holds whenever called, whatever code and
 * arguments arrive.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.ralvotro.angpai.base.OnAppListener;

public final class PlayActivityExitListener implements OnAppListener.OnViewChangeListener {
    public final Live06PlayActivity activity;

    public PlayActivityExitListener(Live06PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... args) {
        this.activity.finish();
    }
}
