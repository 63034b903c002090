package com.ralvotro.angpai.main.page_home.zone_all.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Checks the tapped menu item and reports it to the page as 100.
 */
class ZoneSearchItemClickListener(private val view: ZoneSearchView) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        for (i in view.results.indices) {
            view.results[i].isCheck = i == position
        }
        view.adapter.notifyDataSetChanged()
        view.getListener().onCallback(100, view.results[position])
    }
}
