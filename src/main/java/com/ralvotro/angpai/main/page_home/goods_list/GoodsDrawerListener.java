/*
 * Drawer callbacks for GoodsListActivity, where only closing matters. Each time the filter drawer
 * closes, the activity refreshes the first-level filter views of its ScreenFragment. The slide,
 * open and state-change events do nothing.
 */
package com.ralvotro.angpai.main.page_home.goods_list;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class GoodsDrawerListener implements DrawerLayout.DrawerListener {

    public final GoodsListActivity activity;

    public GoodsDrawerListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        //更新弹窗
        activity.refreshScreenFragment();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

}
