/*
 * Receives the create-order reply for the recharge screen: the loading view is hidden whether the
 * request fails or succeeds. A code 200 reply has its order id, number and payable amount copied
 * into an OrderCommon, which is passed to CashRegisterPayActivity.start with 2, and any other code
 * shows the server message.
 */
package com.ralvotro.angpai.main.page_min.recharge

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderCommon
import com.ralvotro.angpai.bean.rec_bean.RecOkBean
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity

import toast.ToastUtils

class RechargeOrderCallBack(private val activity: RechargeActivity) :
    RequestBack<ResponseData<RecOkBean>>() {
    override fun onStart() {}
    /**
     * Failure only hides the loading view; no message is shown.
     */
    override fun onFailed(err: ERR) {
        activity.hideLoadingView()
    }

    override fun onSuccess(data: ResponseData<RecOkBean>) {
        activity.hideLoadingView()
        if (data.code == 200) {
            val orderId = data.content.order_id
            val order_number = data.content.order_number
            val payableAmount = data.content.payableAmount

            val orderBase = OrderCommon()
            orderBase.id = orderId
            orderBase.orderNumber = order_number
            orderBase.payableAmount = payableAmount
            CashRegisterPayActivity.start(
                activity,
                orderBase, 2
            )
        } else {
            ToastUtils.show(data.message)
        }
    }
}
