/*
 * Discards every onCallback event along with its type and arguments, giving a non-null listener
 * with no effect.
 */
package com.ralvotro.angpai.tools;

import com.ralvotro.angpai.base.OnAppListener;

public final class SilentViewChangeListener implements OnAppListener.OnViewChangeListener {

    @Override
    public void onCallback(int type, Object... args) {

    }

}
