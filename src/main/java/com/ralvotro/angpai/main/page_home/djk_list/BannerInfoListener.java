/*
 * Stores the "bigHealthBanner" entry's items from the banner answer on the activity. Only the 1002
 * callback advances the activity's part counter, and the 1001 callback only stores data. So the
 * banner counts as finished when 1002 arrives, whether or not items were stored.
 */
package com.ralvotro.angpai.main.page_home.djk_list;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.common.HomeUnit;

import java.util.HashMap;

public final class BannerInfoListener implements OnAppListener.OnHttpListener {
    public final DajkListActivity activity;
    public BannerInfoListener(DajkListActivity act) {
        activity = act;
    }

    @Override
    public final void onCallback(int what, Object... obj) {
        if (what == 1001) {
            try {
                // If obj[0] is missing or is not a map, the exception is only logged and
                // bannerItems stays null, as loadData set it.
                HashMap<String, HomeUnit> map = (HashMap<String, HomeUnit>) obj[0];
                if (map != null) { // 找到这个banner
                    if (map.get("bigHealthBanner") != null) {
                        activity.bannerItems = map.get("bigHealthBanner").getItems();
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else if (what == 1002) {
            DajkListActivity.onPartLoaded(activity);
        }
    }
}
