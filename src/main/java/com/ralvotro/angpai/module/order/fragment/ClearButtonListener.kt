/*
 * Reports action 0 with no arguments, so listeners that check for action 1, such as
 * InvoiceItemClickListener, do nothing on it.
 */
package com.ralvotro.angpai.module.order.fragment

import android.view.View
import com.ralvotro.angpai.tools.SingleClickListener

/**
 * 清除选择: 以 0 通知监听者并关闭弹窗
 */
class ClearButtonListener(val pop: ButListPop) : SingleClickListener() {
    override fun onNoDoubleClick(v: View) {
        pop.selected = ""
        pop.getListener().onCallback(0)
        pop.hide()
    }
}
