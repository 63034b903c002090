/*
 * Handles the reply to a coupon-package order request for CouponShopActivity. Both outcomes hide
 * that screen's loading view, and a failure shows nothing else. On code 200, the order id, order
 * number and payable amount from the content are copied into a new OrderCommon, and
 * CashRegisterPayActivity is started with it and the value 4. Any other code shows the server's
 * message as a toast.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderCommon
import com.ralvotro.angpai.bean.rec_bean.RecOkBean
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity
import toast.ToastUtils

class CouponOrderCallback(private val activity: CouponShopActivity) : RequestBack<ResponseData<RecOkBean>>() {
    public override fun onFailed(err: ERR) {
        activity.hideLoadingView()
    }

    public override fun onStart() {
    }

    public override fun onSuccess(data: ResponseData<RecOkBean>) {
        activity.hideLoadingView()
        if (data.code == 200) {
            val order_id: String? = (data.content).order_id
            val order_number: String? = (data.content).order_number
            val payableAmount: Double = (data.content).payableAmount
            val common: OrderCommon = OrderCommon()
            common.id = order_id
            common.orderNumber = order_number
            common.payableAmount = payableAmount
            CashRegisterPayActivity.start(activity, common, 4)
        } else ToastUtils.show(data.message)
    }
}
