/*
 * View-change listener that ignores every code and argument; the home3 click listeners use it when
 * no real listener is set.
 */
package app.home3;

import com.ralvotro.angpai.base.OnAppListener;

public final class NoopViewChangeListener implements OnAppListener.OnViewChangeListener {
    public NoopViewChangeListener() {
    }

    @Override // com.ralvotro.angpai.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int code, Object... args) {
    }
}
