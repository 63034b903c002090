/*
 * Runs a zone goods page: the zone's menu and search box on top, a goods list below. initView sets
 * the list type through listType and seeds both the query and the search box with the zone's
 * keyword. initData starts the menu request through loadMenus. Each menu pick or search from the
 * menu view changes one field of the shared queryParams and reloads the list with it. Subclasses
 * change the list type, the menu callback and which field a menu pick sets.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.common.GoodsWords
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsAutoListView
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneSearchView
import com.ralvotro.angpai.tools.item.GoodsItemGo

/**
 * A zone page: the zone's menu (getMenusById) above its goods. Picking a menu item filters the
 * goods by the item's tag, a search by keyword.
 */
open class ZoneGoodsFragment : ZoneBaseFragment() {
    var menuItems: List<ZTitleItemBean>? = null
    lateinit var menuView: ZoneSearchView
    lateinit var listView: GoodsAutoListView
    /**
     * Lives as long as the page, so a menu pick keeps the last keyword and a search keeps the last
     * menu filter.
     */
    val queryParams = GoodsWords()

    override fun getLayoutId(): Int = R.layout.x_home_zone_goods

    // GoodsAutoListView.listType of this page's goods
    open fun listType(): Int = GoodsAutoListView.TYPE_TAG

    open fun loadMenus() {
        CommonApi.buildGetMenusById(zoneBean.id.toString()).submit(ZoneGoodsFragment3(this))
    }

    open fun selectMenu(item: ZTitleItemBean) {
        queryParams.customizedLabel = item.tag_id
    }

    override fun initView() {
        super.initView()
        menuView = findViewById(R.id.x_home_zone_menu)
        listView = findViewById(R.id.x_home_zone_list)
        // Set before any load so the list asks for the right kind of goods; subclasses supply it
        // by overriding listType.
        listView.listType = listType()
        queryParams.keyWords = zoneBean.keyword
        menuView.setKeyword(zoneBean.keyword)
    }

    override fun initListener() {
        super.initListener()
        menuView.setOnViewChangeListener(OnAppListener.OnViewChangeListener { what, data ->
            when (what) {
                // 100 comes from ZoneSearchItemClickListener with the tapped menu item, and 101
                // from ZoneSearchConfirmClickListener with the trimmed keyword. Any other code
                // returns before the reload.
                100 -> selectMenu(data[0] as ZTitleItemBean)
                101 -> queryParams.keyWords = data[0] as String
                else -> return@OnViewChangeListener
            }
            listView.params = queryParams
            listView.refreshLoading()
        })
        listView.getAdapter().setOnItemChildClickListener { adapter, v, position ->
            GoodsItemGo.onItemChildClick(context, adapter, v, position, null)
        }
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        loadMenus()
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): ZoneGoodsFragment {
            val fragment = ZoneGoodsFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
