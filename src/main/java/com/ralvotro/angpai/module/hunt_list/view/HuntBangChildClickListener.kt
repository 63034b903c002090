/*
 * Reacts only to clicks on the rhb_list_ok child, and chooses the destination from the itemType of
 * the row at that position in the view's bangItems.
 */
package com.ralvotro.angpai.module.hunt_list.view

import android.view.View
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity
import com.ralvotro.angpai.module.activits.SeckillActivity

/**
 * 榜单块的"查看更多": 限时拼团去拼团专区, 限时秒杀去秒杀页, 其它去商品列表
 */
class HuntBangChildClickListener(val view: HuntBangView) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (v.id != R.id.rhb_list_ok) return
        // Types 3 and 4 have their own pages; every other type opens the goods list with an empty
        // GoodsWords.
        when (view.bangItems[position].itemType) {
            3 -> AppUtils.jumpByType(view.context, 5, "/groupZone")
            4 -> SeckillActivity.start(view.context)
            else -> GoodsListActivity.start(view.context, "商品列表", GoodsWords())
        }
    }
}
