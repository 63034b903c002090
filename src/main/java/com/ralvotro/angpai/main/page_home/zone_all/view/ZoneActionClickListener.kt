/*
 * Handles a click whose behaviour depends on action. Action 0 claims every unclaimed coupon of a
 * ZoneCouponView in one request. Any other action refreshes a ZonePtListView.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import android.view.View
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.tools.SingleClickListener

internal class ZoneActionClickListener(private val view: BaseXViewGroup, private val action: Int) : SingleClickListener() {
    override fun onNoDoubleClick(clickedView: View) {
        when (action) {
            0 -> {
                // This collects the ids of coupons whose receive flag is not 1. For example, flags
                // 1, 0, 0 give two ids. If the result is empty, no request is sent.
                val allcoupons: MutableList<Int> = ArrayList()
                view as ZoneCouponView
                for (i in view.coupons.indices) {
                    if (view.coupons[i].receive != 1) {
                        allcoupons.add(view.coupons[i].id)
                    }
                }
                if (allcoupons.isNotEmpty()) {
                    CommonApi.buildCouponReceiveAllApi(allcoupons).submit(CouponReceiveCallback(view))
                }
            }
            else -> {
                // The cast requires the view passed with this action to be a ZonePtListView; any
                // other type throws ClassCastException.
                val ptListView = view as ZonePtListView
                ptListView.refreshLoading()
            }
        }
    }
}
