/*
 * Callback given to the home-page request by AssetsLeftFragment; when it fires, it rewrites the
 * fragment's total commission from the stored user info.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import com.ralvotro.angpai.base.OnAppListener;
import app.util2.AppUtils;

/**
 * 总佣金
 */
public final class TotalCommissionListener implements OnAppListener.OnHttpListener {

    public final AssetsLeftFragment leftFragment;

    public TotalCommissionListener(AssetsLeftFragment leftFragment) {
        this.leftFragment = leftFragment;
    }

    @Override
    public void onCallback(int type, Object... data) {
        // Both arguments are ignored.
        leftFragment.totalCommissionView.setText(AppUtils.getYwyUserInfo().total_commission);
    }
}
