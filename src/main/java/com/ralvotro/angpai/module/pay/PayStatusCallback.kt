/*
 * Handles a boolean payment-status reply for PayActivity. True moves to the finish page, a non-200
 * code closes the page with the server message, and false closes it only once the user has been
 * back long enough.
 */
package com.ralvotro.angpai.module.pay

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.ResponseData

class PayStatusCallback(private val activity: PayActivity): RequestBack<ResponseData<Boolean>>() {
    override fun onFailed(error: ERR?) {
        activity.loadingView?.dismiss()
        CmToast.showLong(activity, "支付失败,请检查网络是否通畅")
    }

    override fun onSuccess(result: ResponseData<Boolean>) {
        if (result.code == 200) {
            if (result.content) {
                activity.navigateToPayFinish()
            } else {
                activity.loadingView?.dismiss()
                // Applies within 30 minutes (1,800,000 ms) of the last pause. Example: pause at 0
                // and resume at 10000 closes the page, since 10000 > 4000.
                if (System.currentTimeMillis() - activity.pauseTime < (1000 * 60 * 30)) {
                    if (activity.resumeTime > 0 && System.currentTimeMillis() > activity.resumeTime + 5000) {
                        activity.closePayPage()
                    } else if (activity.resumeTime > (activity.pauseTime + 4000)) {
                        activity.closePayPage()
                    }
                }
            }
        } else {
            activity.closePayPage()
            CmToast.showLong(activity, result.message)
        }
    }

    override fun onStart() {

    }
}
