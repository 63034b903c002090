/*
 * Sets the checked flag on every title so that exactly the clicked one is checked, redraws the
 * tabs, then stores that title's type on the view and reloads its goods.
 */
package com.ralvotro.angpai.module.hunt_list.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 切换排行榜标签: 只选中点到的一个, 按它的类型重新加载商品
 */
class HuntBangTitleClickListener(val view: HuntBangView) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        view.titleBeans.forEachIndexed { index, bean -> bean.isChack = index == position }
        view.titleAdapter.notifyDataSetChanged()
        view.type = view.titleBeans[position].type
        view.loadGoods()
    }
}
