package com.ralvotro.angpai.main.page_min.recharge

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Picks a recharge tier: it is marked, and the preset amounts are rebuilt from it, capped by the
 * next tier.
 */
class RecItemClickListener(val activity: RechargeActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = activity.prizeList
        for (i in list.indices) list[i].isClick = i == position
        adapter.notifyDataSetChanged()
        activity.fillPriceList(list[position], if (position + 1 < list.size) list[position + 1] else null)
    }
}
