/*
 * View-change listener that ignores every callback, for popups whose events need no handling.
 */
package com.ralvotro.angpai.module.pay_new;

import com.ralvotro.angpai.base.OnAppListener;

public final class NoOpViewChangeListener implements OnAppListener.OnViewChangeListener {
    @Override
    public final void onCallback(int type, Object[] data) {
        // no-op
    }
}
