/*
 * Shows the combination-package list as a zone page. initView binds the list and starts its first
 * load. initListener handles a row's add button by sending that package to the cart API.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.home_bean.ComBean
import com.ralvotro.angpai.main.page_home.combination.ComListView

/**
 * 组合购 packages as a zone page; a row's add button puts the package in the cart.
 */
class ZoneComFragment : ZoneBaseFragment() {
    lateinit var listView: ComListView

    override fun getLayoutId(): Int = R.layout.activity_com

    override fun initView() {
        super.initView()
        listView = findViewById(R.id.con_list_view)
        listView.refreshLoading()
    }

    override fun initListener() {
        super.initListener()
        listView.getAdapter().setOnItemChildClickListener { adapter, v, position ->
            if (v.id == R.id.re_com_add) {
                val bean = adapter.data[position] as ComBean
                // 未选数量时按起购份数加购
                val num = if (bean.num > 0) bean.num else Math.max(bean.minimum, 1.0)
                showLoadingView()
                CommonApi.buildAddCartApi(bean.id, num, 9).submit(`ZoneComFragment$2`(this))
            }
        }
    }
}
