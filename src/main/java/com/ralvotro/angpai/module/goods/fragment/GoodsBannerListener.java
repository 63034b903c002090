/*
 * Banner listener for the goods fragment's media carousel. Selecting a page writes a 1-based
 * counter over the total, so position 0 of 3 items shows "1/3". A click opens ImageFdPop with that
 * item's URL unless the media type is 1. The scroll callbacks only log their values.
 */
package com.ralvotro.angpai.module.goods.fragment;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.bean.common.GoodsMedia;
import com.ralvotro.angpai.module.goods.pop.ImageFdPop;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

public final class GoodsBannerListener implements OnPageChangeListener, OnBannerListener {
    public final GoodFragment fragment;

    public GoodsBannerListener(GoodFragment goodFragment) {
        this.fragment = goodFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.e(Integer.valueOf(state));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils.e(Integer.valueOf(position));
    }

    @Override
    public void onPageSelected(int position) {
        GoodFragment goodFragment = this.fragment;
        // Adding 1 turns the 0-based position into the 1-based number shown.
        goodFragment.view_gdel_num.setText((position + 1) + "/" + goodFragment.mediaList.size());
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        GoodFragment goodFragment = this.fragment;
        // Items of type 1 are skipped, so clicking them opens no zoom popup.
        if (((GoodsMedia) goodFragment.mediaList.get(position)).getType() != 1) {
            new ImageFdPop(goodFragment.getContext(), 2, new Object[]{((GoodsMedia) goodFragment.mediaList.get(position)).getUrl()}).show();
        }
    }
}
