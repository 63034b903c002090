package com.ralvotro.angpai.main.page_home.prom

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A promotion title shows its page; AppBarScrollListener then marks the title.
 */
class TitleItemClickListener(private val activity: NewPromActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        activity.pager.currentItem = position
    }
}
