/*
 * Reloads the SpecialZoneFragment product list when its filters change. Id 100 carries a
 * ZTitleItemBean whose url becomes goodsWords.spwName, and id 101 carries a keyword for
 * goodsWords.keyWords. Each branch leaves the other field as it was, so a title choice and a
 * keyword combine.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean;

public final class ZoneTjGoodsChangeListener implements OnAppListener.OnViewChangeListener {

    public final SpecialZoneFragment fragment;

    public ZoneTjGoodsChangeListener(SpecialZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int viewId, Object... data) {
        if (viewId == 100) {
            ZTitleItemBean titleBean = (ZTitleItemBean) data[0];
            fragment.goodsWords.spwName = titleBean.url;
            // Assigns goodsWords to the list again before refreshLoading, so the reload reads the
            // current filters.
            fragment.listView.goodsWords = fragment.goodsWords;
            fragment.listView.refreshLoading();
        } else if (viewId == 101) {
            // 搜索
            String keyWord = (String) data[0];
            fragment.goodsWords.keyWords = keyWord;
            fragment.listView.goodsWords = fragment.goodsWords;
            fragment.listView.refreshLoading();
        }
    }
}
