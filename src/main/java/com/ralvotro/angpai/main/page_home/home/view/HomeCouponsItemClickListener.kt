/*
 * Claims a single coupon when its item in the coupon list is tapped. It reuses the batch receive
 * API with a one-element id list and the same CouponReceiveCallback as the header button.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.base.dao.CommonApi

class HomeCouponsItemClickListener(val view: HomeCouponsView): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter position indexes view.coupons directly, so that list must stay in the
        // adapter's order; coupons already received are ignored.
        if (this.view.coupons[position].receive == 1) return
        val couponIds = ArrayList<Int>()
        couponIds.add(this.view.coupons[position].id)
        if (!couponIds.isNullOrEmpty()) {
            CommonApi.buildCouponReceiveAllApi(couponIds).submit(CouponReceiveCallback(this.view, couponIds))
        }
    }

}
