/*
 * Callback given to the home-page request by AssetsRightFragment; when it fires, it rewrites the
 * fragment's withdrawable amount from the stored user info.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import com.ralvotro.angpai.base.OnAppListener;
import app.util2.AppUtils;

/**
 * 可提现余额
 */
public final class DrawCommissionListener implements OnAppListener.OnHttpListener {

    public final AssetsRightFragment rightFragment;

    public DrawCommissionListener(AssetsRightFragment rightFragment) {
        this.rightFragment = rightFragment;
    }

    @Override
    public void onCallback(int type, Object... data) {
        // Both arguments are ignored.
        rightFragment.drawView.setText(AppUtils.getYwyUserInfo().draw_commission);
    }
}
