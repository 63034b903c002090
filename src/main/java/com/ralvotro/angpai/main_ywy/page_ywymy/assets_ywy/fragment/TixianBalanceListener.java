/*
 * Callback given to the home-page request by TixianActivity; when it fires, it rewrites the
 * balance text from the stored user info, ignoring both arguments.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import com.ralvotro.angpai.base.OnAppListener;
import app.util2.AppUtils;

/**
 * 可提现余额
 */
public final class TixianBalanceListener implements OnAppListener.OnHttpListener {

    public final TixianActivity activity;

    public TixianBalanceListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... data) {
        activity.balanceView.setText(AppUtils.getUserBean().ywy_user_info.draw_commission);
    }
}
