/*
 * Follows the banner of the tapped item in HomeWdowView, taking it from view.banners at the
 * adapter position and passing it to AppUtils.jumpByBanner.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;

public final class HomeWdowItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeWdowView view;

    public HomeWdowItemClickListener(HomeWdowView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        HomeBanner homeBanner = view.banners.get(position);
        AppUtils.jumpByBanner(view.getContext(), homeBanner);
    }
}
