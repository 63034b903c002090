/*
 * Builds the coupon zone page from two views of its layout: the coupon strip and the goods grid
 * under it. initView binds both views. initData needs them bound: it asks the coupon view for its
 * list and has the goods view load page 1. newInstance passes the zone in through zoneArgs.
 */
package com.ralvotro.angpai.main.page_home.zone_all

import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneCouponGoodsView
import com.ralvotro.angpai.main.page_home.zone_all.view.ZoneCouponView

/**
 * 用券专区: the coupons to receive above the goods they apply to.
 */
class UseCouponFragment : ZoneBaseFragment() {
    lateinit var couponView: ZoneCouponView
    lateinit var goodsView: ZoneCouponGoodsView

    override fun getLayoutId(): Int = R.layout.x_home_zone_coupon

    override fun initView() {
        super.initView()
        couponView = findViewById(R.id.x_home_zone_coupons)
        goodsView = findViewById(R.id.x_home_zone_coupon_goods)
    }

    override fun initData() {
        super.initData()
        couponView.getCoupenList()
        goodsView.loadPage(1)
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: ZoneTitleBean?): UseCouponFragment {
            val fragment = UseCouponFragment()
            fragment.arguments = zoneArgs(bean)
            return fragment
        }
    }
}
