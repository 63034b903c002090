/*
 * Runs when the switch-success dialog is confirmed: it broadcasts the CHECK_USER event, then
 * closes the choose-user activity, so other screens can react to the new user while this one goes
 * away.
 */
package com.ralvotro.angpai.main_ywy.page_contxt;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;

public final class SwitchDoneListener implements OnAppListener.OnViewChangeListener {
    public final ChooseUserActivity callback;

    public SwitchDoneListener(ChooseUserActivity callback) {
        this.callback = callback;
    }

    @Override
    public final void onCallback(int type, Object... values) {
        MyEvent.sendEvent(EventCode.CHECK_USER);
        callback.finish();
    }
}
