/*
 * Completes a follow toggle started by FollowClickListener. When the mode is 100, it inverts the
 * top view's isFollowing and redraws the button.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import com.ralvotro.angpai.base.OnAppListener;

public final class FollowToggleListener implements OnAppListener.OnHttpListener {
    public final FollowClickListener owner;

    public FollowToggleListener(FollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int mode, Object... msg) {
        if (mode == 100) {
            // The flag is inverted rather than read from msg, so it relies on the request having
            // set the opposite state. Other modes change nothing.
            owner.topView.isFollowing = !owner.topView.isFollowing;
            Play06TopView.updateFollowButton(owner.topView);
        }
    }
}
