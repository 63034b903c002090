/*
 * Shows a horizontal coupon strip with a claim-all button, and stays hidden until a non-empty list
 * arrives. getCoupenList fetches coupons, and bindCoupons passes them to setData, which sets
 * visibility and replaces the adapter data. The button and item listeners send claim requests
 * whose callback calls getCoupenList again, so claimed flags refresh. coupons is shared state that
 * the listeners read by adapter position.
 */
package com.ralvotro.angpai.main.page_home.zone_all.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.min_bean.CouponItem
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter

class ZoneCouponView : BaseXViewGroup {
    lateinit var receiveButton: ImageView
    lateinit var couponList: RecyclerView

    lateinit var adapter: DakaClientAdapter
    /**
     * This list mirrors the adapter's data. setData replaces both together, so listener positions
     * stay valid.
     */
    lateinit var coupons: List<CouponItem>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId() = R.layout.view_zone_coupon

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        coupons = ArrayList()
        // The adapter starts on an empty list; setData later swaps in real data.
        adapter = DakaClientAdapter(R.layout.re_zone_coupon, 18, coupons as MutableList<Any>)
    }

    override fun iniView() {
        super.iniView()
        receiveButton = findViewById(R.id.zone_coup_lq)
        couponList = findViewById(R.id.zone_coup_re)

        couponList.adapter = adapter
        couponList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        couponList.isNestedScrollingEnabled = false

        // The view starts hidden and becomes visible only when setData receives coupons.
        this.visibility = GONE
    }

    fun getCoupenList() {
        CommonApi.buildProCoupenList().submit(object : RequestBack<ResponseData<List<CouponItem>>>() {
            // A failed request or a non-200 code leaves the view as it is.
            override fun onFailed(err: ERR?) {}

            override fun onStart() {}

            override fun onSuccess(data: ResponseData<List<CouponItem>>) {
                if (data.code == 200) {
                    bindCoupons(this@ZoneCouponView, data.content)
                }
            }

        })
    }

    override fun initListener() {
        super.initListener()
        receiveButton.setOnClickListener(
            ZoneActionClickListener(this, 0)
        )

        adapter.setOnItemClickListener(ZoneCouponItemClickListener(this))
    }

    private fun setData(items: List<CouponItem>?) {
        // An empty or null list hides the view and keeps the previous coupons.
        if (items.isNullOrEmpty()) {
            this.visibility = GONE
            return
        }
        else {
            this.visibility = VISIBLE
        }
        coupons = items
        adapter.setNewData(coupons)
    }

    companion object {
        /**
         * This is a static entry point to the private setData.
         */
        @JvmStatic
        fun bindCoupons(view: ZoneCouponView, list : List<CouponItem>?) {
            view.setData(list)
        }
    }
}
