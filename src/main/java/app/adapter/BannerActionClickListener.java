/*
 * Routes a click on a home banner to a destination chosen by the type given at construction,
 * taking the context from the host adapter when the click happens.
 */
package app.adapter;

import android.view.View;

import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.tools.SingleClickListener;

import app.util2.AppUtils;

public final class BannerActionClickListener extends SingleClickListener {

    public final int type;
    public final HomeRecoAdapter host;
    public final HomeBanner banner;

    public BannerActionClickListener(HomeRecoAdapter host, HomeBanner banner, int type) {
        this.type = type;
        this.host = host;
        this.banner = banner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Type 0 jumps using only the banner's target_type and url; any other value hands the
        // whole banner to jumpByBanner.
        switch (type) {
            case 0:
                AppUtils.jumpByType(host.getContext(), banner.target_type, banner.url);
                break;
            default:
                AppUtils.jumpByBanner(host.getContext(), banner);
                break;
        }
    }
}
