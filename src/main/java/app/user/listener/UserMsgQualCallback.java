/*
 * Runs when an HTTP request from the user message list completes: whatever the code or payload, it
 * hides the loading view and opens the qualification screen with the current user's licence.
 */
package app.user.listener;

import app.util2.AppUtils;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main.page_min.msg_user.UserMsgListActivity;
import com.ralvotro.angpai.main.page_min.qual.QualActivity;

public final class UserMsgQualCallback implements OnAppListener.OnHttpListener {
    public final UserMsgListActivity activity;

    public UserMsgQualCallback(UserMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... obj) {
        UserMsgListActivity activity = this.activity;
        activity.hideLoadingView();
        QualActivity.start(activity, AppUtils.getUserBean().licence);
    }
}
