/*
 * Handles the "flashSale" ad request for SeckillActivity. On a 200 response it takes the first
 * item of the "flashSalePoster" unit, copies its image, target type and url into the activity's
 * banner and loads the image into banner_view. Any other code shows the server message as a toast,
 * and a network failure does nothing.
 */
package com.ralvotro.angpai.module.activits;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.common.HomeUnit;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.HashMap;

class SeckillBannerCallback extends RequestBack<ResponseData<HashMap<String, HomeUnit>>> {
    final SeckillActivity activity;

    public SeckillBannerCallback(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
        if (data.getCode() == 200) {
            HomeUnit ho = null;
            try {
                // A null content map throws and is caught, and an absent key returns null; either
                // way ho stays null and no new banner is built.
                ho = data.getContent().get("flashSalePoster");
            } catch (Exception ex) {
            }
            HomeItem item = (ho == null || ho.getItems() == null || ho.getItems().size() < 1)
                    ? null : (HomeItem) ho.getItems().get(0);
            if (item != null) {
                activity.banner = new HomeBanner();
                activity.banner.img = item.img;
                activity.banner.target_type = item.targetType;
                activity.banner.url = item.url;
            }
            // When this response holds no item, a banner kept from an earlier response is loaded
            // again instead.
            if (activity.banner != null) {
                ImageLoader.loadImageOrClearPlain(activity.banner_view, activity.banner.img);
            }
        } else {
            CmToast.showLong(activity, data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {

    }

    @Override
    public void onStart() {

    }
}
