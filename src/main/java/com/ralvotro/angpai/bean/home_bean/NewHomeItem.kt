/*
 * Holds the home page layout data, mostly as nullable lists of HomeBanner: menus, banners,
 * notices, coupons, brand, flash sale, group purchase and numbered promotional slots.
 * app_entry_num reads a stored 0 as 4, so an explicit 0 can never be read back. listTj copies
 * promotional into a new list only when g_2.B is false for both promotional and its first item's
 * list.
 */
package com.ralvotro.angpai.bean.home_bean

import com.ralvotro.angpai.bean.common.HomeItem
import com.ralvotro.angpai.bean.common.HomeNav
import java.util.ArrayList
import kotlin.jvm.internal.g_2

class NewHomeItem {
    //首页顶部导航
    var app_top_menu: List<HomeNav>? = null
    //首页
    @JvmField
    var banner: List<HomeBanner>? = null
    var recommendPic: List<HomeBanner>? = null
    //首页底部
    var appBottomMenu: List<HomeBanner>? = null
    //app内容
    var index_content: List<HomeBanner>? = null
    //活动
    var promotional: List<HomeBanner>? = null
    //优惠券
    var coupon: List<HomeItem>? = null
    //通告
    var Broadcast: List<MqrqussList>? = null
    //品牌
    var brand: BrandBean? = null
    var indexTopApp: List<HomeBanner>? = null
    var indexTopAppRight: List<HomeBanner>? = null
    var indexLiveApp: List<HomeBanner>? = null
    //首页图标位数量（一行多少个），未设置时为4
    var app_entry_num: Int = 0
        get() = if (field != 0) field else 4
    //是否展示联系我们
    var show_service: Boolean = false
    var index_under_item: List<HomeBanner>? = null//首页滚动区域下方菜单栏
    var app_entry: List<HomeEntry>? = null//中部diy 首页图标
    var middle_diy: List<HomeBanner>? = null//中部展示位
    var customize: List<HomeBanner>? = null//推荐区域定制位

    //首页主推广告位
    var mainpushmiddle: List<HomeBanner>? = null
    var mainpushappA: List<HomeBanner>? = null
    var mainpushappB: List<HomeBanner>? = null
    var mainpushappC: List<HomeBanner>? = null
    var mainpushappD: List<HomeBanner>? = null
    var mainpushappE: List<HomeBanner>? = null
    //App顶部公告
    var appTopNotice: List<HomeBanner>? = null

    var index_flash_sale: IndexFlashSale? = null

    //其余自定义推广位
    var otherPosition: List<OtherPosition>? = null

    //拼团
    var groupPurchase: List<PtBean>? = null

    /**
     * Builds a fresh list on every read. Only the first promotional item's list is checked, and
     * when it passes, every item is added whatever its own list holds.
     */
    val listTj: List<HomeBanner>
        get() {
            val newList: MutableList<HomeBanner> = ArrayList()
            if (!g_2.B(promotional) && !g_2.B(promotional!![0].list)) {
                newList.addAll(promotional!!)
            }
            return newList
        }

}
