/*
 * Leaves the IM group named in the shared room info when invoked, and hands the IM layer a
 * LeaveGroupListener that finishes this play activity once leaveGroup reports back.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.gardevan.live.AliIMClass;
import com.ralvotro.angpai.base.OnAppListener;

public final class ImGroupLeaveListener implements OnAppListener.OnViewChangeListener {
    public final Live06PlayActivity activity;

    public ImGroupLeaveListener(Live06PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... args) {

        AliIMClass im = AliIMClass.getInstance();
        // videoInfo must already be filled by loadLiveInfo; when it is null this lookup throws
        // before any group is left.
        String imGroup = Live06Class.getInstance().videoInfo.im_group;
        LeaveGroupListener callback = new LeaveGroupListener(this);

        im.leaveGroup(imGroup, callback);
    }
}
