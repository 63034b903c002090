package com.ralvotro.angpai.main.page_cart.cart_emp;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Declares no members, so it behaves exactly like its superclass.
 */
public final class CartAppBarBehavior extends AppBarLayout.Behavior {
}
