package com.ralvotro.angpai.main.page_home.home.z_one_home;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Drag callback of the home app bar: the bar can always be dragged, also when the list below it
 * is too short to scroll.
 */
public final class OneHomeAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return true;
    }
}
