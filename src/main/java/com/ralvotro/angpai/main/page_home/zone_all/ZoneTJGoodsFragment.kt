/*
 * Turns the zone goods page into the special list. listType gives TYPE_SPECIAL, menus load through
 * this page's own callback, and a menu pick sets spwName.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsAutoListView

/**
 * 特色 zone page: the menu item's url is the special type of the specialList goods.
 */
class ZoneTJGoodsFragment : ZoneGoodsFragment() {
    override fun listType(): Int = GoodsAutoListView.TYPE_SPECIAL

    override fun loadMenus() {
        CommonApi.buildGetMenusById(zoneBean.id.toString()).submit(ZoneTJGoodsFragment3(this))
    }

    override fun selectMenu(item: ZTitleItemBean) {
        // The pick replaces spwName only; the keyword from the search box is kept and
        // customizedLabel stays unset.
        queryParams.spwName = item.url
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): ZoneTJGoodsFragment {
            val fragment = ZoneTJGoodsFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
