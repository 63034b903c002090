/*
 * Shows a paged goods list for one tab. goodsWords builds the search filter from the fragment
 * arguments, and initData hands that filter to the GoodsListView found in initView. A subclass
 * only needs to override goodsWords to list goods by a different filter, and item child taps
 * always go through GoodsItemGo.
 */
package com.ralvotro.angpai.main.page_home.home.more

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.common.HomeNav
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsListView
import com.ralvotro.angpai.tools.item.GoodsItemGo

/**
 * Goods list of one home top tab. This (older) tab gets the HomeNav under "HomeNav" and searches
 * goods by the tab's name.
 */
open class HomeMoreFragment : BaseXFragment() {
    lateinit var listView: GoodsListView

    override fun getLayoutId(): Int {
        return R.layout.x_home_more
    }

    /**
     * Open so a subclass can read the arguments its own way. With no arguments or no HomeNav,
     * keyWords is set to null.
     */
    open fun goodsWords(): GoodsWords {
        val nav = arguments?.getSerializable("HomeNav") as HomeNav?
        val words = GoodsWords()
        words.keyWords = nav?.NAME
        return words
    }

    override fun initView() {
        super.initView()
        listView = findViewById(R.id.x_home_more_list)
    }

    override fun initListener() {
        super.initListener()
        listView.getAdapter().setOnItemChildClickListener { adapter, v, position ->
            GoodsItemGo.onItemChildClick(context, adapter, v, position, null)
        }
    }

    override fun initData() {
        super.initData()
        listView.setData(goodsWords())
    }
}
