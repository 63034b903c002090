/*
 * Loads the goods of one promotion tab into an auto-loading goods list, chosen by the tag of the
 * tab bean passed in the arguments. Taps on a row's child views go to GoodsItemGo with this
 * fragment's context.
 */
package com.ralvotro.angpai.main.page_home.prom.list

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.home_bean.PromTitleBean
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsAutoListView
import com.ralvotro.angpai.tools.item.GoodsItemGo

/**
 * Goods of one promotion tab of NewPromActivity (the PromTitleBean under "PromTitleBean"), by the
 * promotion's tag.
 */
class PromListFragment : BaseXFragment() {
    lateinit var listView: GoodsAutoListView

    override fun getLayoutId(): Int = R.layout.x_home_prom_list

    override fun initView() {
        super.initView()
        listView = findViewById(R.id.x_home_prom_list)
    }

    override fun initListener() {
        super.initListener()
        listView.getAdapter().setOnItemChildClickListener { adapter, v, position ->
            GoodsItemGo.onItemChildClick(context, adapter, v, position, null)
        }
    }

    override fun initData() {
        super.initData()
        val bean = arguments?.getSerializable("PromTitleBean") as PromTitleBean?
        val words = GoodsWords()
        // With no arguments or no bean, the label is 0, so the list is asked for label 0.
        words.customizedLabel = bean?.tag_id ?: 0
        listView.setData(words)
    }
}
