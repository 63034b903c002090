/*
 * Relays each view-change callback, with the same code and arguments, to the listener of the owner
 * fragment's emptyView.
 */
package com.ralvotro.angpai.main.page_cart.cart_emp;

import com.ralvotro.angpai.base.OnAppListener;

public final class ForwardingViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final ItemChildClickListener owner;

    public ForwardingViewChangeListener(ItemChildClickListener itemChildClickListener) {
        this.owner = itemChildClickListener;
    }

    @Override // com.ralvotro.angpai.base.OnAppListener.OnViewChangeListener
    public final void onCallback(int i, Object... objArr) {
        // The fragment, its emptyView and that view's listener are looked up at each call, so
        // whatever is set at callback time receives it.
        this.owner.fragment.emptyView.getListener().onCallback(i, objArr);
    }
}
