/*
 * A null option is stored and reported as an empty string. InvoiceItemClickListener treats the
 * reported position as an invoice index.
 */
package com.ralvotro.angpai.module.order.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 选中一项: 记为 selected, 以 (1, 序号, 文字) 通知监听者并关闭弹窗
 */
class ButItemClickListener(val pop: ButListPop) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = pop.items[position] ?: ""
        pop.selected = item
        pop.adapter.selected = item
        pop.getListener().onCallback(1, position, item)
        pop.hide()
    }
}
