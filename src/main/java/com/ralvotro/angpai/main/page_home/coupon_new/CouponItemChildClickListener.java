/*
 * Answers child-view clicks on coupon rows with an empty handler, so such taps trigger no action
 * here.
 */
package com.ralvotro.angpai.main.page_home.coupon_new;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CouponItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    }
}
