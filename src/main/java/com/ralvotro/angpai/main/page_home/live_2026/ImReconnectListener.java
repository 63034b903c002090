/*
 * View callback that ignores its code and arguments and asks the shared IM client to check its
 * connection and reconnect, passing true.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.gardevan.live.AliIMClass;
import com.ralvotro.angpai.base.OnAppListener;

public final class ImReconnectListener implements OnAppListener.OnViewChangeListener {

    @Override
    public final void onCallback(int i, Object... objArr) {

        AliIMClass.getInstance().checkAndReconnect(true);
    }
}
