/*
 * Shows four order status shortcuts and a panel for one unpaid order. iniCreate builds the beans
 * and the adapter. iniView binds the grid and the panel's views, and initListener wires all taps
 * to the order list. refresh loads the first page of unpaid orders and hands it to
 * MinnOrderCallback, which is given this view. The panel's fields and currentOrder are public,
 * where that callback can reach them.
 */
package com.ralvotro.angpai.main.page_min.min_new.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.JpfPageResult
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.bean.min_bean.MinTopBean
import com.ralvotro.angpai.module.order.OrderMangerActivity
import minn.callbacks.MinnOrderCallback

/**
 * 我的订单: the order status shortcuts (待付款 with its count) and the first unpaid order with the
 * time left to pay. A shortcut opens the order list at its status, the order the unpaid list.
 */
class MinnOrderView : BaseXViewGroup {
    /**
     * Index order matches the status numbers: position 0 (待付款) opens status 1.
     */
    lateinit var topBeans: MutableList<MinTopBean>
    lateinit var topAdapter: BaseQuickAdapter<MinTopBean, BaseViewHolder>
    lateinit var orderLayout: View
    lateinit var goodsImage: ImageView
    lateinit var priceView: TextView
    lateinit var paymentView: TextView
    lateinit var countdownView: View
    lateinit var timeView: MinnTimeView
    var currentOrder: OrderItem? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.pages_view_minn_order

    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        topBeans = ArrayList()
        for (title in arrayOf("待付款", "待发货", "待收货", "已完成")) {
            topBeans.add(MinTopBean().apply { this.title = title })
        }
        topAdapter = object : BaseQuickAdapter<MinTopBean, BaseViewHolder>(R.layout.re_min_center_item, topBeans) {
            override fun convert(helper: BaseViewHolder, item: MinTopBean) {
                // 待付款 with number 2 reads 待付款(2); a count only shows when number is above zero.
                helper.setText(R.id.re_cen_top_text, if (item.number > 0) "${item.title}(${item.number})" else item.title)
            }
        }
    }

    override fun iniView() {
        super.iniView()
        val recyclerView = findViewById<RecyclerView>(R.id.pages_order_re)
        // Four columns keep the four statuses on one row.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = topAdapter
        recyclerView.isNestedScrollingEnabled = false
        orderLayout = findViewById(R.id.pages_order_lyout)
        goodsImage = findViewById(R.id.pages_order_img)
        priceView = findViewById(R.id.pages_order_price)
        paymentView = findViewById(R.id.pages_order_pay)
        countdownView = findViewById(R.id.pages_order_countdown)
        timeView = findViewById(R.id.pages_order_time)
    }

    override fun initListener() {
        super.initListener()
        // The all-orders entry passes 0, one below the first shortcut's status.
        findViewById<View>(R.id.pages_order_all).setOnClickListener { OrderMangerActivity.start(context, 0) }
        // Position 3 (已完成) opens status 4.
        topAdapter.setOnItemClickListener { _, _, position -> OrderMangerActivity.start(context, position + 1) }
        // The panel holds an unpaid order, so it opens status 1, the same list as the 待付款
        // shortcut.
        orderLayout.setOnClickListener { OrderMangerActivity.start(context, 1) }
    }

    /**
     * Reloads the unpaid orders (list type 1, first page).
     */
    fun refresh() {
        CommonApi.buildOrderListApi(1, 0).submit(object : RequestBack<ResponseData<JpfPageResult<OrderItem>>>() {
            override fun onStart() {}

            // Failures are ignored, so the panel keeps whatever the last success left in it.
            override fun onFailed(err: ERR) {}

            override fun onSuccess(data: ResponseData<JpfPageResult<OrderItem>>) {
                // Any code but 200 hands the callback null instead of a list; 1001 is the only
                // code passed from here.
                MinnOrderCallback(this@MinnOrderView).onCallback(1001, if (data.code == 200) data.content.data else null)
            }
        })
    }
}
