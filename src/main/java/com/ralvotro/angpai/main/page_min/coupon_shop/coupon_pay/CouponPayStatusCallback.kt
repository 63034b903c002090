/*
 * Handles a payment-status reply for CouponPayActivity. A true content sends the page to
 * goToPayFinish. A false one dismisses the loading view and closes the page only as the activity's
 * pause and resume times allow. A request failure or a non-200 code closes the page with a toast.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.ResponseData

class CouponPayStatusCallback(private val activity: CouponPayActivity) : RequestBack<ResponseData<Boolean>>() {
    public override fun onFailed(err: ERR) {
        activity.finishPay()
        CmToast.showLong(activity, "支付失败,请检查网络是否通畅")
    }

    public override fun onStart() {
    }

    public override fun onSuccess(data: ResponseData<Boolean>) {
        if (data.code == 200) {
            if ((data.content)) {
                if ((data.content)) {
                    activity.goToPayFinish()
                    return
                }
            }
            activity.loadDialog.dismiss()
            // Not paid yet: within 30 minutes of leaving the page, close it once the user has been back for a while
            val currentTimeMillis: Long = System.currentTimeMillis()
            // For example, if the page paused at t=1,000,000 and resumed at 1,005,000, then 5000
            // exceeds 4000 and the page closes. If resumeTime is 0 because the page is paused,
            // neither check closes it.
            if (currentTimeMillis - activity.pauseTime < 1800000) {
                if (activity.resumeTime > 0) {
                    val currentTime: Long = System.currentTimeMillis()
                    if (currentTime > activity.resumeTime + 5000) {
                        activity.finishPay()
                        return
                    }
                }
                if (activity.resumeTime > activity.pauseTime + 4000) {
                    activity.finishPay()
                }
            }
        } else {
            activity.finishPay()
            CmToast.showLong(activity, data.message)
        }
    }
}
