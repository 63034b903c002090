/*
 * Handles a click on the receive-all button. It takes the claimable ids from the CouponListView,
 * sends them in one request and, on a 200 reply, reloads the list with refreshLoading, the same
 * call setUpData uses. SingleClickListener filters repeated taps and calls onNoDoubleClick.
 */
package com.ralvotro.angpai.main.page_home.coupon_new

import android.view.View
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.tools.SingleClickListener
import kotlin.jvm.internal.g_2

class ReceiveAllClickListener(val listCallback: CouponListView) : SingleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // When g_2.B returns true for the id list, nothing is sent and no loading view is shown.
        if (g_2.B(listCallback.getCouponIds()))
            return
        val couponIds = listCallback.getCouponIds()
        // Shown before submitting; the success and the failure callback both hide it again.
        listCallback.showLoadingView()
        CommonApi.buildCouponReceiveAllApi(couponIds)
            .submit(object : RequestBack<ResponseData<String>>() {
                override fun onSuccess(data: ResponseData<String>) {
                    listCallback.hideLoadingView()
                    if (data.code == 200) {
                        // The list is reloaded before the success toast, so the rows and the
                        // button pick up the newly claimed coupons.
                        listCallback.refreshLoading()
                        CmToast.showLong(listCallback.context, "领取成功")
                    } else
                        CmToast.showLong(listCallback.context, data.message)
                }

                override fun onFailed(err: ERR?) {
                    listCallback.hideLoadingView()
                    CmToast.showLong(listCallback.context, "领取失败,请检查网络是否通畅")
                }

                override fun onStart() {

                }
            })
    }
}
