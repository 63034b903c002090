/*
 * Shows a home-page coupon strip: a one-row horizontal list of coupons, with a receive button and
 * a more button. iniCreate creates the coupons list once and hands it to couponAdapter. setData
 * clears and refills that same instance, and CouponReceiveCallback changes the items' receive
 * flags and refreshes couponAdapter, so all three must keep using this list. The strip stays
 * hidden until setData gets coupons.
 */
package com.ralvotro.angpai.main.page_home.home.view

import app.adapter.MultiTypeGoodsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.common.HomeItem
import kotlin.jvm.internal.g_2

class HomeCouponsView : BaseXViewGroup {

    lateinit var receiveButton: TextView
    lateinit var moreLayout: LinearLayout
    lateinit var couponAdapter: MultiTypeGoodsAdapter
    lateinit var couponRecycler: RecyclerView
    /**
     * Shared with couponAdapter and CouponReceiveCallback; replace its contents, never the
     * reference.
     */
    lateinit var coupons: ArrayList<HomeItem>

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_home_coup

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        coupons = ArrayList()
        couponAdapter = MultiTypeGoodsAdapter(
            R.layout.item_home_view_coupon,
            5,
            coupons
        )
    }

    override fun iniView() {
        super.iniView()
        receiveButton = findViewById(R.id.tv_btn_receive)
        moreLayout = findViewById(R.id.tv_btn_more)
        couponRecycler = findViewById(R.id.coup_re)

        couponRecycler.adapter = couponAdapter
        couponRecycler.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        couponRecycler.isNestedScrollingEnabled = false

        visibility = View.GONE
    }

    override fun initListener() {
        super.initListener()
        // The more and receive buttons use the same listener class and differ only by the int
        // passed: 1 here, 0 for receive.
        moreLayout.setOnClickListener(
            HomeCouponsClickListener(
                this,
                1
            )
        )
        couponAdapter.setOnItemClickListener(HomeCouponsItemClickListener(this))
        receiveButton.setOnClickListener(
            HomeCouponsClickListener(
                this,
                0
            )
        )
    }

    /**
     * Gives outside code direct access to the coupon RecyclerView.
     */
    fun getRe(): RecyclerView = couponRecycler

    fun setData(data: List<HomeItem>?) {
        // When g_2.B reports true for data, the strip hides and the previous coupons stay in the
        // list.
        if (g_2.B(data)) {
            visibility = View.GONE
            return
        }
        // Clearing before refilling replaces the old coupons instead of adding to them; calls with
        // 3 and then 2 coupons leave 2, not 5.
        coupons.clear()
        coupons.addAll(data!!)
        couponAdapter.setNewData(coupons)
        visibility = View.VISIBLE
    }
}
