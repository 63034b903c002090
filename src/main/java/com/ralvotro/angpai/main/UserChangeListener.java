/*
 * Reacts to account-list events that arrive with a numeric code. Code 100 switches to the account
 * passed as the first parameter by posting its username and id to the change-user endpoint. Code
 * 101 opens the login screen with type 1. Any other code does nothing.
 */
package com.ralvotro.angpai.main;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.bean.min_bean.AccountItem;
import com.ralvotro.angpai.main.page_afront.LoginActivity;

import java.util.HashMap;

public final class UserChangeListener implements OnAppListener.OnViewChangeListener {
    public final AccountListCallBack outer;

    public UserChangeListener(
            AccountListCallBack parent
    ) {
        super();
        this.outer = parent;
    }

    @Override
    public final void onCallback(int pos, Object... param) {
        switch (pos) {
            case 100: {
                // param[0] must be an AccountItem or the cast throws. The loading view is shown
                // before the request is sent, and LoginCallBack receives the activity for both of
                // its arguments.
                AccountItem user=(AccountItem) param[0];
                outer.activity.showLoadingView();
                HashMap<String, Object> map=new HashMap<>();
                map.put("username",user.username);
                map.put("id",user.id);
                OKHttp.post(map,"https://www.app-server.example/api/user/common/changeUser",new LoginCallBack(outer.activity, outer.activity));
                break;
            }
            case 101: {
                LoginActivity.start(this.outer.activity, 1);
                break;
            }
        }
    }
}
