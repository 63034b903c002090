/*
 * Reports the result of a coupon-claim request to a ZoneCouponView. Code 200 refetches the coupon
 * list and shows a success toast. Any other code shows the server's message, and a request failure
 * shows a fixed network-error toast.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.ResponseData

class CouponReceiveCallback internal constructor(private val couponView: ZoneCouponView) : RequestBack<ResponseData<String>>() {
    override fun onStart() {
    }

    override fun onSuccess(data: ResponseData<String>) {
        if (data.code == 200) {
            // 刷新优惠券列表
            couponView.getCoupenList()
            CmToast.showLong(couponView.context, "领取成功")
        }
        else {
            CmToast.showLong(couponView.context, data.message)
        }
    }

    override fun onFailed(err: ERR) {
        CmToast.showLong(couponView.context, "领取失败,请检查网络是否通畅")
    }
}
