/*
 * Shows the shipping details of one order. initCreate reads the order id from the intent, and
 * initView binds the views and sets the delivery list to scroll horizontally. initData requests
 * the order's shipping data. On a 200 reply it fills in the order number, marks the first delivery
 * entry as clicked, shows that entry's info and log, and installs an adapter over every delivery
 * entry. Pull-to-refresh goes through DhbListener. Both reply paths hide the loading view and
 * finish the refresh.
 */
package com.ralvotro.angpai.module.order.express.qs_express

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.fuiou.pay.lib.bank.activity.a_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.mod_bean.ExpQsInfo
import com.ralvotro.angpai.bean.mod_bean.ExpQsItem
import app.adapter.ActionClickListener

/**
 * Screen for one order's deliveries; several deliveries of the same order can sit side by side in
 * deliveryList.
 */
class ExpQsActivity :  BaseXActivity() {
    companion object {
        /**
         * Position of the delivery entry that is pre-selected and shown when the data arrives.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var quantityView: TextView
    lateinit var orderView: TextView
    lateinit var codeView: TextView
    lateinit var actionView: TextView
    lateinit var infoLayout: LinearLayout
    lateinit var logList: ExpQsListView
    lateinit var deliveryList: RecyclerView
    /**
     * Read from the "orderId" extra. If the extra is missing it stays null, and the force-unwrap
     * in initData throws.
     */
    var orderId: String? = null

    /**
     * 显示物流信息
     */
    fun showItemInfo(item: ExpQsItem) {
        // A null info hides both the info block and the quantity line, so an entry without
        // shipping data shows no leftover text from an earlier entry.
        if (item.info != null) {
            infoLayout.visibility = View.VISIBLE
            quantityView.visibility = View.VISIBLE
            a_2.B(StringBuilder().append(item.info.delivery_company).append("："), item.info.delivery_sn, orderView)
            a_2.B(StringBuilder("货物数量："), item.info.quantity, quantityView)
            // The click listener is set again on each call, so the action button always acts on
            // the item passed in last.
            actionView.setOnClickListener(ActionClickListener(11, this@ExpQsActivity, item))
        } else {
            infoLayout.visibility = View.GONE
            quantityView.visibility = View.GONE
        }
    }

    override fun initCreate(bundle: Bundle?) {
        super.initCreate(bundle)
        orderId = intent.getStringExtra("orderId")
        setTitleText("物流信息")
        isTitleVisible(true)
        isTopVisible(true)
    }

    override fun initData() {
        super.initData()
        showLoadingView()
        // The loading view is shown just before the request. Each reply path hides it and finishes
        // the refresh, so the pull-to-refresh spinner stops on success and on failure.
        CommonApi.buildOrderShipping(orderId!!).submit(object :
            RequestBack<ResponseData<ExpQsInfo>>() {
            override fun onFailed(err: ERR?) {
                hideLoadingView()
                refreshLayout.finishRefresh()
            }

            override fun onSuccess(t: ResponseData<ExpQsInfo>?) {
                hideLoadingView()
                refreshLayout.finishRefresh()
                // A null reply throws here. Any code other than 200 leaves every view as it was.
                if (t!!.code == 200) {
                    a_2.B(StringBuilder("订单编号："), t.content.order_number, codeView)
                    val list = t.content.delivery
                    // The first-entry setup runs only when at least one delivery exists.
                    // deliveryList is hidden when that first entry has no info.
                    if (list.isNullOrEmpty().not()) {
                        list[DEFAULT_INDEX].isClick = true
                        showItemInfo(list[DEFAULT_INDEX])
                        logList.setList(list?.get(DEFAULT_INDEX)?.log)
                        deliveryList.visibility =
                            if (list[DEFAULT_INDEX].info == null) View.GONE else View.VISIBLE
                    }
                    // The adapter is installed even for a null or empty list, and the same list is
                    // passed as both arguments.
                    val adapter = ExpQsAdapter(this@ExpQsActivity, list, list)
                    deliveryList.adapter = adapter
                }
            }

            override fun onStart() {
            }
        })


    }

    override fun initListener() {
        super.initListener()
        refreshLayout.setOnRefreshListener(DhbListener(this));
    }

    override fun initView() {
        super.initView()
        refreshLayout = findViewById(R.id.qs_exp_refresh)
        // Load-more is disabled, so the only gesture is pull-to-refresh, which reloads the whole
        // order.
        refreshLayout.setEnableLoadMore(false)
        infoLayout = findViewById(R.id.qs_exp_danh_lyout)
        logList = findViewById(R.id.qs_exp_list)
        actionView = findViewById(R.id.qs_exp_fz)
        codeView = findViewById(R.id.qs_exp_bianh)
        orderView = findViewById(R.id.qs_exp_danh)
        quantityView = findViewById(R.id.qs_exp_num)

        deliveryList = findViewById(R.id.qs_exp_re)
        // Delivery entries are laid out as one horizontal row above the detail views.
        deliveryList.layoutManager =
            LinearLayoutManager(this@ExpQsActivity, LinearLayoutManager.HORIZONTAL, false)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exp_qs
    }
}
