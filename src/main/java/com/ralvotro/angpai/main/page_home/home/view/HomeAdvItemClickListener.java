/*
 * Opens the destination of a tapped advert item: the adapter position picks a banner from the
 * hosting view's banners list, and AppUtils.jumpByBanner does the navigation.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HomeAdvItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeAdvView view;

    public HomeAdvItemClickListener(HomeAdvView view) {
        this.view = view;
    }

    @Override public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // Position must lie within view.banners, which is read anew on every tap.
        AppUtils.jumpByBanner(view.getContext(), view.banners.get(position));
    }

}
