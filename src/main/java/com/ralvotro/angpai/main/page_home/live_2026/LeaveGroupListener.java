/*
 * IM state callback that finishes the play activity held by its owner on any report from
 * leaveGroup, ignoring the code and arguments it receives.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.gardevan.live.tools.OnIMListener;

public final class LeaveGroupListener implements OnIMListener.OnIMStateListener {
    public final ImGroupLeaveListener owner;

    public LeaveGroupListener(ImGroupLeaveListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onIMCallback(int i, Object... args) {
        this.owner.activity.finish();
    }
}
