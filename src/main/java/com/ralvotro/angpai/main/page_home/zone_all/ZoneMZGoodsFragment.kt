/*
 * Turns the zone goods page into the gift list. listType gives TYPE_GIFT, menus load through this
 * page's own callback, and a menu pick sets spwName from the item.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsAutoListView

/**
 * 满赠 zone page: the menu item's url is the gift type of the GiftList goods.
 */
open class ZoneMZGoodsFragment : ZoneGoodsFragment() {
    override fun listType(): Int = GoodsAutoListView.TYPE_GIFT

    override fun loadMenus() {
        CommonApi.buildGetMenusById(zoneBean.id.toString()).submit(ZoneMZGoodsFragment3(this))
    }

    override fun selectMenu(item: ZTitleItemBean) {
        // Only spwName changes here. customizedLabel, which the base page sets, stays unset, and
        // the keyword is kept.
        queryParams.spwName = item.url
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): ZoneMZGoodsFragment {
            val fragment = ZoneMZGoodsFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
