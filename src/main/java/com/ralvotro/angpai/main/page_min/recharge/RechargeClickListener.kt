/*
 * Handles the recharge screen's buttons by the type given at construction. Type 0 checks the
 * entered amount, shows the loading view and submits a recharge order whose reply
 * RechargeOrderCallBack handles. Any other type closes the activity.
 */
package com.ralvotro.angpai.main.page_min.recharge

import android.view.View
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.tools.SingleClickListener
import toast.ToastUtils

/**
 * Clicks of the recharge screen: 0 places the recharge order for the amount entered, 1 leaves.
 */
class RechargeClickListener(private val activity: RechargeActivity, private val type: Int) :
    SingleClickListener() {

    override fun onNoDoubleClick(v: View) {
        when (type) {
            0 -> {
                // A zero or negative amount stops here with a toast asking for one, and no request
                // is sent.
                if (activity.amount <= 0) {
                    ToastUtils.show("请输入充值金额")
                    return
                }
                activity.showLoadingView()
                CommonApi.buildRechargeOk(activity.amount).submit(RechargeOrderCallBack(activity))
            }
            else -> activity.finish()
        }
    }
}
