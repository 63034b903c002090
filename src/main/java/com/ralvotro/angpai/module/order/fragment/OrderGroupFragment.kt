/*
 * Shows one paged list of orders of the type given at creation, with a count of checked rows and
 * buttons that clear or act on the checked orders. newInstance stores the type, initCreate reads
 * it and builds the items list shared with the adapter, initView binds views, and initListener
 * wires helper listeners that reach back into the public fields. initView and initListener use
 * lateinit fields set by the earlier steps, so they must run in that order. Each initEvery reloads
 * from page 0 unless skipNextLoad was cleared, and an OrderPay event with status 0 also reloads.
 */
package com.ralvotro.angpai.module.order.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.common.OrderPay
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderGroupFragment : BaseXFragment() {

    var orderType: Int = 0

    lateinit var refreshLayout: SmartRefreshLayout

    lateinit var okButton:TextView

    lateinit var clearButton:TextView

    lateinit var recyclerView: RecyclerView

    lateinit var adapter: DakaClientAdapter

    /**
     * Shared with the adapter as its data and read by the click listeners, which cast each entry
     * to OrderItem.
     */
    lateinit var items: MutableList<Any>

    /**
     * Page index sent with each order request, set back to 0 before a full reload.
     */
    var page: Int = 0

    lateinit var numText:TextView

    /**
     * When false, the next initEvery skips the reload and sets it back to true, so a single skip
     * is used up at once.
     */
    var skipNextLoad = true

    companion object {
        fun newInstance(type: Int): OrderGroupFragment {
            val args = Bundle()
            val f = OrderGroupFragment()
            args.putInt("type", type)
            f.arguments = args
            return f
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_group
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun initCreate(view: View) {
        super.initCreate(view)
        val args = arguments
        if (args != null) {
            // Without arguments, orderType stays 0.
            orderType = args.getInt("type")
        }
        items = ArrayList()
        // The adapter holds the same list instance, so changes to items show after a notify call.
        adapter = DakaClientAdapter(R.layout.item_order_group_child, 25, items)
    }

    override fun initEvery() {
        super.initEvery()
        if (skipNextLoad) {
            // Only an empty list shows the loading view, and a list already shown is reloaded in
            // place.
            if (adapter.data.isNullOrEmpty())
                showLoadingView()
            page = 0
            loadOrders()
        } else {
            skipNextLoad = true
        }
    }

    override fun initListener() {
        super.initListener()

        // Load-more fires only on an explicit pull, and not when the content is shorter than the
        // screen.
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        //刷新和 加载 监听
        refreshLayout.setOnRefreshLoadMoreListener(AnimationBuilder(this,2))

        okButton.setOnClickListener(InvoiceClickListener(this))

        clearButton.setOnClickListener(ActionClickListener(this,1))

        adapter.setOnItemChildClickListener(OrderItemChildClickListener(this))
    }

    override fun initView() {
        super.initView()
        okButton=findViewById(R.id.order_hb_ok) as TextView
        numText=findViewById(R.id.order_hb_num) as TextView
        clearButton=findViewById(R.id.order_hb_clear) as TextView
        refreshLayout = findViewById(R.id.group_fresh) as SmartRefreshLayout
        recyclerView =  findViewById(R.id.group_re) as RecyclerView
        recyclerView.adapter=adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(recyclerView)
    }

    fun loadOrders() {
        // Reads orderType and page at call time, so callers set page before calling.
        CommonApi.buildOrderListApi(orderType, page).submit(LoadOrdersCallback(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWxPay(pay: OrderPay) {
        // Only status 0 triggers a reload, and other statuses are ignored.
        if (pay.status == 0) {
            showLoadingView()
            page = 0
            loadOrders()
        }
    }
}
