/*
 * Adapts OnViewChangeListener to CartFragment: every callback, whatever its code and arguments,
 * makes the fragment run initEvery().
 */
package com.ralvotro.angpai.main.page_cart;

import com.ralvotro.angpai.base.OnAppListener;

public final class CartViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final CartFragment fragment;

    public CartViewChangeListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override // com.ralvotro.angpai.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        this.fragment.initEvery();
    }
}
