/*
 * Receives the initial follow state that Play06TopView.bindData requests, stores it in the view's
 * isFollowing and redraws the follow button.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import com.ralvotro.angpai.base.OnAppListener;

public final class FollowStatusListener implements OnAppListener.OnHttpListener {
    public final Play06TopView topView;

    public FollowStatusListener(Play06TopView view) {
        this.topView = view;
    }

    @Override
    public final void onCallback(int mode, Object... msg) {
        // 根据接口结果设置当前关注状态
        if (mode == 100 && msg.length > 0) {
            // msg[0] must be a Boolean: another type fails the cast, and null fails on unboxing.
            // Other modes and an empty array leave the flag untouched.
            boolean isFollowing = (Boolean) msg[0];
            topView.isFollowing = isFollowing;
            Play06TopView.updateFollowButton(topView);
        }
    }
}
