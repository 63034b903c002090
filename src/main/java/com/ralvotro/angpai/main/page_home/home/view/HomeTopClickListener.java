/*
 * Click handler for the home top bar, chosen by action code: 0 opens the message screen, and every
 * other code opens an in-app web page titled with a fixed string. Both paths go ahead only when
 * redirectIfNotLoggedIn returns false.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.ralvotro.angpai.main.page_min.msg.MsgActivity;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.web.CommonWebActivity;

import app.util2.AppUtils;

public final class HomeTopClickListener extends SingleClickListener {
    public final int action;
    public final HomeTopView target;

    public HomeTopClickListener(HomeTopView target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            default:
                if (!AppUtils.redirectIfNotLoggedIn(target.getContext())) {
                    String url = "https://appweb.mall.example/#/mySign";
                    // The page URL is fixed in code and passed with the title to
                    // CommonWebActivity.
                    CommonWebActivity.launchWithTitle(target.getContext(),"签到", url);
                }
                break;
            case 0:
                if (!AppUtils.redirectIfNotLoggedIn(target.getContext())) {
                    MsgActivity.start(target.getContext());
                }
                break;
        }
    }
}
