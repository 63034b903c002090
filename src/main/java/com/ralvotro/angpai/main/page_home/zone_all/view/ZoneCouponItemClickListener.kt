/*
 * Claims a single tapped coupon through the batch claim API, using a one-id list. Coupons whose
 * receive flag is 1 are skipped, and CouponReceiveCallback reports the result.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.base.dao.CommonApi

internal class ZoneCouponItemClickListener(private val couponView: ZoneCouponView) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes couponView.coupons, so that list must be the one the adapter currently
        // shows.
        if (couponView.coupons[position].receive == 1) return
        val coupons: MutableList<Int> = ArrayList()
        coupons.add(couponView.coupons[position].id)
        if (coupons.isNotEmpty()) {
            CommonApi.buildCouponReceiveAllApi(coupons).submit(CouponReceiveCallback(couponView))
        }
    }
}
