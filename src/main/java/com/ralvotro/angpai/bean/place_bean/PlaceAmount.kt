/*
 * Serializable bean for an order's amount breakdown, spendable balances, payment methods, invoices
 * and two coupon lists. isShowCouponPop and getSelectedCoupons both read couponList and
 * couponPackageList. getSelectedCouponIds is built on getSelectedCoupons, so ids come out in that
 * method's order: plain coupons first, then package coupons.
 */
package com.ralvotro.angpai.bean.place_bean

import com.ralvotro.angpai.bean.fanli_bean.FanliRebateInfo
import com.ralvotro.angpai.bean.min_bean.CouponItem
import java.io.Serializable
import kotlin.jvm.internal.g_2

class PlaceAmount : Serializable {

    var totalAmount = 0.0
    var preferentialAmount = 0.0
    var discountAmount = 0.0
    var creditAmount = 0.0
    var qualityGoodsAmount = 0.0
    var couponAmount = 0.0
    var rebate_money = 0.0
    var debitAmount = 0.0
    var combinationSaleAmount = 0.0
    var invoice = 0
    var goodsCountNumber = 0.0
    var hongbaoAmount = 0.0
    var freightAmount = 0.0
    var goldCoinAmount = 0.0
    var payAmount = 0.0
    var accountAmount = 0.0
    var redPacketAmount = 0.0

    var couponList: MutableList<CouponItem>? = null
    var couponPackageList: MutableList<CouponItem>? = null
    var singleReduceAmount = 0.0

    // 返利返现
    var rebateInfo: FanliRebateInfo? = null
    var rebateMessage: String? = null
    var spendableCredit: String? = null
    var spendableAccount = 0.0
    var spendableGoldCoin = 0
    var spendableDebit = 0.0
    var spendableRedPacket = 0
    var creditCanUseAmount = 0.0

    var onlineActivityDiscountMoney = 0.0
    var onlineDiscountInfo: OnlineDiscountInfo? = null

    var paymentMethodList: MutableList<Int>? = null
    var paymentMethod = 0

    var activityDiscount = 0
    var activityDiscountList: MutableList<DiscInfo>? = null
    var invoiceList: MutableList<PlaceFap>? = null

    var couponShipmentActivity: ShipmentCoupon? = null

    var couponUseType = 0
    var msg: String? = null

    var isSelectCoupon = false


    fun isShowCouponPop(): Boolean {
        // The popup is shown unless g_2.B returns true for both coupon lists.
        return !g_2.B(couponList) || !g_2.B(couponPackageList)
    }

    /**
     * 获取所有已选的优惠券
     */
    fun getSelectedCoupons():List<CouponItem> {
        // Only coupons with select == 1 are collected, and any other value leaves a coupon out.
        // Example: couponList with [A, C] selected and couponPackageList with [P] selected gives
        // [A, C, P].
        val arrayList=ArrayList<CouponItem>()
        // Each list is skipped when null, so the result is an empty list, not null, when both
        // lists are null.
        if (couponList != null) {
            for (i in 0 until couponList!!.size) {
                if (couponList?.get(i)!!.select==1) {
                    arrayList.add( couponList?.get(i)!!)
                }
            }
        }
        if (couponPackageList != null) {
            for (i in 0 until couponPackageList!!.size) {
                if (couponPackageList?.get(i)!!.select==1) {
                    arrayList.add( couponPackageList?.get(i)!!)
                }
            }
        }
        return arrayList
    }

    /**
     * Maps each selected coupon to its coupon_info_id in the same order. Duplicates are kept, so
     * two selected coupons sharing an id yield that id twice.
     */
    fun getSelectedCouponIds(): MutableList<Int> {
        var ids= mutableListOf<Int>()
        getSelectedCoupons().forEach {
            ids.add(it.coupon_info_id)
        }
        return ids
    }

}
