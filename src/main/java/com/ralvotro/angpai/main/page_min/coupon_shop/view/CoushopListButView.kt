/*
 * Header view for the coupon package list that keeps the package's rule lines and sends its taps
 * to a ClickDispatcher built with this view and code 28.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.view

import android.content.Context
import android.util.AttributeSet
import app.adapter.ClickDispatcher
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.coupon.CouponShopMsg

/**
 * 活动规则 above the package's coupons; a tap shows the rule lines.
 */
class CoushopListButView : BaseXViewGroup {
    /**
     * Null until CoushopListView's request succeeds; it then holds the response's rule list, which
     * may itself be null.
     */
    var info: List<CouponShopMsg>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.pages_view_coushop_but

    override fun initListener() {
        setOnClickListener(ClickDispatcher(this, 28))
    }
}
