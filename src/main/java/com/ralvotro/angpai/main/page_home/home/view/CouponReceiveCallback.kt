/*
 * Handles the reply to a coupon claim for a HomeCouponsView. A 200 code marks the matching coupons
 * as received, refreshes the adapter and shows a success toast; any other code shows the server
 * message.
 */
package com.ralvotro.angpai.main.page_home.home.view

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.ResponseData

class CouponReceiveCallback(
    private val couponView: HomeCouponsView,
    private val ids: List<Int>
) : RequestBack<ResponseData<String>>() {

    override fun onStart() {
    }

    override fun onSuccess(data: ResponseData<String>) {
        if (data.code == 200) {
            for (i in ids.indices) {
                // Every id is compared with every coupon, so a duplicate id or coupon only sets
                // receive to 1 again.
                for (c in couponView.coupons.indices) {
                    if (ids[i] == couponView.coupons[c].id) {
                        couponView.coupons[c].receive = 1
                    }
                }
            }
            couponView.couponAdapter.notifyDataSetChanged()
            CmToast.showLong(couponView.context, "领取成功")
        } else {
            CmToast.showLong(couponView.context, data.message)
        }
    }

    override fun onFailed(err: ERR) {
        // A failed request changes no coupon and only asks the user to check the network.
        CmToast.showLong(couponView.context, "领取失败,请检查网络是否通畅")
    }
}
