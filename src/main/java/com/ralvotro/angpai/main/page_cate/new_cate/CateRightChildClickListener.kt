/*
 * Passes each tap on a child view of a goods row to GoodsItemGo, with the fragment's context, the
 * adapter, the tapped view and its position.
 */
package com.ralvotro.angpai.main.page_cate.new_cate

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.tools.item.GoodsItemGo

/**
 * Add and detail taps on the category's goods rows.
 */
class CateRightChildClickListener(val fragment: CateRightFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        GoodsItemGo.onItemChildClick(fragment.context, adapter, view, position, null)
    }
}
