/*
 * Handles taps on child views of the coupon popup's list. A tap on the view with id re_cc_cd opens
 * MainActivity on tab 0 and then hides the popup; taps on any other child view do nothing.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;

public final class CartConpenChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CartConpenPop pop;

    public CartConpenChildClickListener(CartConpenPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.re_cc_cd) {
            MainActivity.startWithTab(pop.getContext(), 0);
            pop.hide();
        }
    }
}
