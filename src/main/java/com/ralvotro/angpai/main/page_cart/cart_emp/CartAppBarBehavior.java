package com.ralvotro.angpai.main.page_cart.cart_emp;

import com.google.android.material.appbar.g_2;

/**
 * Declares no members, so it behaves exactly like its superclass.
 */
public final class CartAppBarBehavior extends g_2 {
}
