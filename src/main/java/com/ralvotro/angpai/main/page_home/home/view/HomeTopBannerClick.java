/*
 * Handles taps on a banner in HomeTopView. With caseId 0 the banner is followed only when it has a
 * url, and otherwise a titled web page opens. Any other caseId follows the banner through
 * AppUtils.jumpByBanner.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.text.TextUtils;
import android.view.View;

import app.util2.AppUtils;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.web.CommonWebActivity;

public final class HomeTopBannerClick extends SingleClickListener {

    public final HomeTopView view;
    public final HomeBanner banner;
    public final int caseId;

    public HomeTopBannerClick(HomeTopView view, HomeBanner banner, int caseId) {
        this.caseId = caseId;
        this.view = view;
        this.banner = banner;
    }

    @Override public final void onNoDoubleClick(View v) {
        switch (caseId) {
            case 0:
                // Banners without a url open the sign-in page
                if (TextUtils.isEmpty(banner.url)) {
                    CommonWebActivity.launchWithTitle(view.getContext(), "签到", "https://appweb.example/#/mySign");
                } else {
                    AppUtils.jumpByBanner(view.getContext(), banner);
                }
                break;
            default:
                AppUtils.jumpByBanner(view.getContext(), banner);
                break;
        }
    }

}
