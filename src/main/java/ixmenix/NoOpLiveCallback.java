/*
 * A live-view change listener that accepts any callback type and arguments and does nothing with
 * them.
 */
package ixmenix;

import com.gardevan.live.tools.OnLiveListener;

public final class NoOpLiveCallback implements OnLiveListener.OnLiveViewChangeListener {
    @Override
    public final void onLiveCallback(int type, Object... obj) {
        // intentionally empty
    }
}
