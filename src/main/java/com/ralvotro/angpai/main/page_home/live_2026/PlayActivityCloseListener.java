/*
 * View-change listener that finishes its play activity on any callback, ignoring both the code and
 * the arguments it receives.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.ralvotro.angpai.base.OnAppListener;

public final class PlayActivityCloseListener implements OnAppListener.OnViewChangeListener {
    public final Live06PlayActivity activity;

    public PlayActivityCloseListener(Live06PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... args) {
        activity.finish();
    }
}
