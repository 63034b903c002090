/*
 * Filter-tab click handler for a CartAboveView: it moves the single selected mark to the tapped
 * filter, redraws the list and reports the chosen CartSiftBean to the view's listener with code
 * 100.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.cart_bean.CartSiftBean;

public final class SiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CartAboveView view;

    public SiftItemClickListener(CartAboveView cartAboveView) {
        this.view = cartAboveView;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Clicking the already selected filter does nothing
        if (((CartSiftBean) this.view.siftList.get(i)).isClick) {
            return;
        }
        // All flags are cleared before the tapped one is set, so exactly one filter is marked;
        // e.g. with A selected, tapping B leaves only B marked and sends callback 100 with B.
        for (int i2 = 0; i2 < this.view.siftList.size(); i2++) {
            ((CartSiftBean) this.view.siftList.get(i2)).isClick = false;
        }
        ((CartSiftBean) this.view.siftList.get(i)).isClick = true;
        CartSiftBean cartSiftBean = (CartSiftBean) this.view.siftList.get(i);
        this.view.siftAdapter.notifyDataSetChanged();
        this.view.getListener().onCallback(100, cartSiftBean);
    }
}
