/*
 * Forwards child clicks in a recommended-goods list to GoodsItemGo.onItemChildClick, using the
 * GoodsTuijView only for its context and passing null as the last argument.
 */
package com.ralvotro.angpai.tools.item

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 推荐商品的子项点击: 交给 GoodsItemGo 统一处理(进详情、加购、输入数量)
 */
class GoodsTuijChildClickListener(val view: GoodsTuijView) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        GoodsItemGo.onItemChildClick(view.context, adapter, v, position, null)
    }
}
