/*
 * Shows the coupon package on sale as a single-page list of its coupons, under a header that holds
 * the rules. adapterListener creates that header and adds it to the adapter, and httpRequestData
 * writes into it, so the header must exist before a load finishes. One request to
 * couponPackageList fills the header's rule lines, hands the coupons to simpleRequestData, then
 * passes the package on. A failed call, or a reply that is not 200 or has no content, only hides
 * loading and shows the message.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.view

import android.content.Context
import android.util.AttributeSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.coupon.CouponShopBean
import com.ralvotro.angpai.bean.coupon.CouponShopItem
import com.ralvotro.angpai.bean.coupon.CouponShopMsg
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter
import toast.ToastUtils

/**
 * The coupon package on sale: its coupons, with the rules above them; the package itself goes to
 * the listener (state 100).
 */
class CoushopListView : BaseLitsViewGroup {
    /**
     * Set in adapterListener; because it is lateinit, reading it before then throws instead of
     * returning null.
     */
    lateinit var butView: CoushopListButView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setAdapter(): BaseQuickAdapter<*, *> = CartViewAdapter(R.layout.pages_item_coushop, 17, ArrayList())

    override fun adapterListener() {
        butView = CoushopListButView(context)
        adapter.addHeaderView(butView)
    }

    /**
     * The page argument is not used: every call fetches the whole package in one request.
     */
    override fun httpRequestData(page: Int) {
        CommonApi.couponPackageList().submit(object : RequestBack<ResponseData<CoushopData>>() {
            override fun onStart() {}

            override fun onFailed(err: ERR) {
                hideLoading()
                ToastUtils.show(err.msg)
            }

            override fun onSuccess(data: ResponseData<CoushopData>) {
                // A non-200 code and a missing content both stop here, so the lines below never
                // read a null content.
                if (data.code != 200 || data.content == null) {
                    hideLoading()
                    ToastUtils.show(data.message)
                    return
                }
                butView.info = data.content.rule
                // The coupons are passed with the values 1 and 1, the same on every load, since
                // the whole package arrives at once.
                simpleRequestData(data.content.coupon, 1, 1)
                listener.onCallback(100, data.content)
            }
        })
    }

    /**
     * The package as couponPackage/index gives it: with its coupons and its rule lines.
     */
    class CoushopData : CouponShopBean() {
        @JvmField
        var coupon: List<CouponShopItem>? = null
        @JvmField
        var rule: List<CouponShopMsg>? = null
    }
}
