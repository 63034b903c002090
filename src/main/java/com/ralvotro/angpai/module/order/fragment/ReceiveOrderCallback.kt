/*
 * Handles the reply to a status update for a single order row. On a 200 reply it sets the item's
 * status to 5 and redraws only that row; otherwise it shows the server message. The loading view
 * is hidden on every outcome.
 */
package com.ralvotro.angpai.module.order.fragment

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderItem

/**
 * 更新订单状态回调
 */
class ReceiveOrderCallback(
    val fragment: OrderGroupFragment,
    val item: OrderItem,
    val index: Int
) : RequestBack<ResponseData<String>>() {

    override fun onStart() {
        //开始网络请求
    }

    override fun onSuccess(t: ResponseData<String>) {
        //请求成功
        fragment.hideLoadingView()

        if (t.code == 200) {
            // The item and index must point to the same adapter row. Otherwise the changed item
            // and the redrawn row differ.
            item.status=5
            fragment.adapter.notifyItemChanged(index)
        } else {
            CmToast.showLong(fragment.context, t.message)
        }
    }

    /**
     * On failure the loading view is hidden and a failure message is shown.
     */
    override fun onFailed(err: ERR?) {
        //请求失败
        fragment.hideLoadingView()
        CmToast.showLong(fragment.context, "请求失败")
    }
}
