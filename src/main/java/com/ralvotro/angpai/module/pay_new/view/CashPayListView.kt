/*
 * Fetches the payment methods for an order type and turns each server entry into one of three list
 * item types, dropping entries whose type is not recognised. The first remaining entry is checked,
 * and a new `PayListAdapter` with one layout per item type is attached to the RecyclerView.
 * `getSelectPay` then reads the checked entry from the same `payList`. Before a load succeeds,
 * `payList` is empty and `getSelectPay` returns null. Loading state is shown when the request
 * starts and hidden when it finishes.
 */
package com.ralvotro.angpai.module.pay_new.view

import android.content.Context
import android.util.AttributeSet
import androidx.media3.exoplayer.q_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewLoadingGroup
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.pay_bean.PayStateBean
import paylist.PayListAdapter
import toast.ToastUtils

class CashPayListView : BaseXViewLoadingGroup {

    /**
     * Replaced as a whole on each successful load; `getSelectPay` scans it.
     */
    var payList: MutableList<PayStateBean> = ArrayList()
    /**
     * Assigned only inside a successful response, so reading it earlier throws.
     */
    lateinit var payAdapter: PayListAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.view_cash_pay_list
    }

    fun loadPayList(orderType: Int) {
        showViewLoading()

        // `is_pc` and `way` are always sent as `DEFAULT_TYPE` (0); only `order_type` varies.
        val params = hashMapOf<String, Any>(
            "is_pc" to DEFAULT_TYPE,
            "way" to DEFAULT_TYPE,
            "order_type" to orderType
        )

        val url = "https://www.payshop.example/api/pay/list"
        OKHttp.get(params, url, object : StringCallBack<HttpRoot<MutableList<PayStateBean>>>(context) {
            override fun onSuccess(response: Response<HttpRoot<MutableList<PayStateBean>>>) {
                if (response.code() == 200 && response.body() != null) {
                    var rechargeWayList = response.body().content
                    if (rechargeWayList.isNullOrEmpty()) {
                        rechargeWayList = ArrayList()
                    }

                    // An explicit iterator lets `remove()` drop entries during the loop without a
                    // `ConcurrentModificationException`.
                    val iterator = rechargeWayList.iterator()
                    while (iterator.hasNext()) {
                        val bean = iterator.next()
                        // Type "11" is rewritten before the `when`, so it is treated exactly like
                        // "1".
                        if ("11" == bean.type) bean.type = "1"

                        // The `itemType` values must match the `addItemType` registrations below.
                        // Example: types ["11", "3", "2"] become itemType 1, itemType 2 with
                        // stages, and "2" is removed.
                        when (bean.type) {
                            "3", "6" -> {
                                bean.itemType = 2
                                // The stage labels are fixed on the client, and index 0 preselects
                                // the first one.
                                bean.stages = listOf("3期", "6期", "12期")
                                bean.selectStageIndex = 0
                            }

                            "8", "9" -> {
                                bean.itemType = 3
                            }

                            "1", "4", "5", "7", "10" -> bean.itemType = 1
                            else -> {
                                iterator.remove()
                            }
                        }
                    }

                    payList = rechargeWayList
                    if (!payList.isNullOrEmpty()) {
                        // The first kept entry is checked, so `getSelectPay` has a default before
                        // any click.
                        payList[0].isCheck = true
                    }
                    val payView =
                        findViewById<RecyclerView>(R.id.osur_play_re)
                    payAdapter = PayListAdapter(payList).apply {
                        addItemType(1, R.layout.item_cash_pay)
                        addItemType(2, R.layout.item_cash_pay_huabei)
                        addItemType(3, R.layout.item_cash_card)
                    }
                    payView.layoutManager = LinearLayoutManager(this@CashPayListView.context)
                    payView.adapter = payAdapter

                    payAdapter.setOnItemClickListener(q_2(this@CashPayListView, 24))
                } else {
                    // A non-200 code or a null body toasts the server message when a body exists,
                    // and a fixed failure text otherwise.
                    ToastUtils.show(if (response.body() != null) response.body().message else "加载失败")
                }
            }

            override fun onError(response: Response<HttpRoot<MutableList<PayStateBean>>>) {
                ToastUtils.show("网络请求失败")
            }

            override fun onFinish() {
                hideViewLoading()
            }
        })
    }

    companion object {
        private const val DEFAULT_TYPE = 0
    }

    /**
     * Returns the first checked entry, or null when the list is empty or nothing is checked.
     */
    fun getSelectPay(): PayStateBean? {
        if (payList.isNullOrEmpty()) {
            return null
        }
        for (p in payList) {
            if (p.isCheck) {
                return p
            }
        }
        return null
    }
}
