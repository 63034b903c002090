/*
 * Sets the health-zone background image from the style answer when the callback code is 1001.
 * Other codes are ignored, and this listener never touches the activity's part counter.
 */
package com.ralvotro.angpai.main.page_home.djk_list;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.home_bean.HomeColorBean;
import com.ralvotro.angpai.tools.ImageLoader;

public final class StyleInfoListener implements OnAppListener.OnHttpListener {
    public final DajkListActivity activity;
    public StyleInfoListener(DajkListActivity act) {
        activity = act;
    }
    @Override
    public final void onCallback(int what, Object... obj) {
        if (what == 1001) {
            HomeColorBean bean = (HomeColorBean) obj[0];
            ImageLoader.loadGoodsImage(activity.bgImage, bean.img);
        }
    }
}
