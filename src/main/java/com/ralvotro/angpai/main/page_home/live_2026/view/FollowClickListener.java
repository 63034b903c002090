/*
 * Handles clicks on the top view's follow button. A click is ignored while the label reads 已关注.
 * Otherwise it asks Live06Class to set the opposite of isFollowing and passes a
 * FollowToggleListener, which flips the flag and redraws the button.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class FollowClickListener extends SingleClickListener {
    public final Play06TopView topView;

    public FollowClickListener(Play06TopView view) {
        this.topView = view;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        try {
            // 判断消息为已关注时，点击无效
            if (topView.follow.getText().toString().equals("已关注")) {
                return;
            }

            // 发起关注请求
            Live06Class.getInstance().setFollow(!topView.isFollowing, new FollowToggleListener(this));
        } catch (Exception e) {
            // Exceptions from the label lookup or the request are logged and swallowed, so a
            // failed click leaves the state unchanged.
            LogUtils.e(e);
        }
    }
}
