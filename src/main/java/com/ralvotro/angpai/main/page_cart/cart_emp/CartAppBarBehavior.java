package com.ralvotro.angpai.main.page_cart.cart_emp;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Drag callback of the empty cart's app bar: the bar does not move when dragged directly, only
 * with the scrolling content below it.
 */
public final class CartAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
