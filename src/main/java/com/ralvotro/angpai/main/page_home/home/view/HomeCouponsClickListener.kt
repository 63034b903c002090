/*
 * Handles taps on the home coupon block, with the action chosen by type. Type 0 collects the ids
 * of every coupon in view.coupons whose receive flag is not 1 and claims them in one batch request
 * answered by CouponReceiveCallback, or shows a short toast when nothing is left to claim. Any
 * other type opens CouponListActivity.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.view.View
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListActivity
import com.ralvotro.angpai.tools.SingleClickListener

class HomeCouponsClickListener(val view: HomeCouponsView, val type: Int): SingleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        when (type) {
            0 -> {
                // collect every coupon not yet received
                val couponIds = ArrayList<Int>()
                for (c in view.coupons) {
                    if (c.receive != 1) {
                        couponIds.add(c.id)
                    }
                }
                // couponIds is never null here, so this only tests for an empty list: for example,
                // three coupons that all have receive == 1 give an empty list, so the toast is
                // shown and no request is sent.
                if (!couponIds.isNullOrEmpty()) {
                    CommonApi.buildCouponReceiveAllApi(couponIds).submit(CouponReceiveCallback(view, couponIds))
                } else {
                    CmToast.showShort(view.context, "暂无未领取优惠券")
                }
            }
            else -> {
                CouponListActivity.launch(view.context)
            }
        }
    }

}
