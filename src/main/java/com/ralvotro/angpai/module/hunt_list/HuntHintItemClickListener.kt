/*
 * Looks up the clicked position in the fragment's allItems and, for hint rows only, passes that
 * row's search type and name to the host activity's search.
 */
package com.ralvotro.angpai.module.hunt_list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 点选一条联想词(类型 2 的行)即按它的搜索类型搜索
 */
class HuntHintItemClickListener(val fragment: HuntNewFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.allItems[position]
        if (item.itemType == 2) {
            (fragment.activity as HuntNewActivity).search(item.type, item.huntMsg.name)
        }
    }
}
