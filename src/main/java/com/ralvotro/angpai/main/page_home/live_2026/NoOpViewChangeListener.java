/*
 * View-change listener that accepts any callback and does nothing, for places needing a listener
 * but no reaction.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.ralvotro.angpai.base.OnAppListener;

public final class NoOpViewChangeListener implements OnAppListener.OnViewChangeListener {
    @Override
    public final void onCallback(int position, Object... args) {
        // no-op
    }
}
