/*
 * Order confirmation screen that reads a `PlaceOrder` from the intent extra "PlaceOrder" and shows
 * its payable amount and a countdown to the payment expiry. It also lists the available payment
 * methods fetched from the server. `initView` binds the lateinit views that `initData`,
 * `initListener` and the event handler use. Two buttons take turns: `okButton` is shown by
 * default, and `orderOkButton` replaces it when nothing is payable, when the payment method is 3,
 * or when a matching `OrderPay` event with status 0 arrives over EventBus.
 */
package com.ralvotro.angpai.module.place

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.XXTimerView
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.common.OrderPay
import com.ralvotro.angpai.bean.pay_bean.PayStateBean
import com.ralvotro.angpai.bean.place_bean.PlaceOrder
import com.ralvotro.angpai.module.pay_new.view.PayTypeAdapter
import com.ralvotro.angpai.tools.DateUtils
import com.ralvotro.angpai.tools.PriceFormatter
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils

class OrderPlace2025Activity : BaseXActivity() {

    lateinit var timeContainer: LinearLayout
    lateinit var priceView: TextView
    lateinit var okButton: TextView
    lateinit var orderOkButton: TextView
    lateinit var backButton: LinearLayout
    lateinit var timerView: XXTimerView

    /**
     * Null when the extra is missing; `initData` dereferences it with `!!` inside a try, so the
     * screen is then left without price, timer or list.
     */
    @JvmField
    var placeOrder: PlaceOrder? = null

    /**
     * Reset in `initCreate` and replaced by the server content on success. The same list is handed
     * to `PayTypeItemClick`.
     */
    @JvmField
    var payList: MutableList<PayStateBean>? = mutableListOf()

    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        placeOrder = intent.getSerializableExtra("PlaceOrder") as PlaceOrder?
        payList = mutableListOf()
    }

    override fun getLayoutId(): Int    = R.layout.activity_2025_order_sure

    override fun ishideBar(): Boolean    = false

    /**
     * Returning true registers the activity with EventBus, which is what lets `onMessageWxPay`
     * receive events.
     */
    override fun isRegisterEventBus(): Boolean    = true

    override fun initData() {
        super.initData()

        try {
            // Amounts below 0.001 count as zero. For example, 0.0 shows `orderOkButton`, while
            // 0.01 keeps `okButton` unless `paymentMethod` is 3.
            if (placeOrder!!.payableAmount < 0.001 || placeOrder!!.paymentMethod == 3) {
                okButton.visibility = View.GONE
                orderOkButton.visibility = View.VISIBLE
            }

            // The countdown is set only when an expiry string exists. It is parsed with the given
            // pattern, and `timeContainer` is passed to the timer as its end view.
            if (!TextUtils.isEmpty(placeOrder!!.payExpireTime)) {
                timerView.setEndTime(
                    DateUtils.parseTime(
                        placeOrder!!.payExpireTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
                timerView.setEndView(timeContainer)
            }
            priceView.text = PriceFormatter.format((placeOrder!!.payableAmount).toDouble())

            showLoadingView()

            // Same fixed parameters as the cash pay list request, but without `order_type`.
            val params = hashMapOf<String, Any>("is_pc" to 0, "way" to 0)

            val url = "https://www.payshop.example/api/pay/list"

            OKHttp.get(params, url, object : StringCallBack<HttpRoot<MutableList<PayStateBean>>>(this) {
                override fun onSuccess(response: Response<HttpRoot<MutableList<PayStateBean>>>) {
                    if (response.code() == 200) {
                        payList = response.body().content
                        if (!payList.isNullOrEmpty()) {
                            // Checking the first method gives a default selection before the user
                            // taps one.
                            payList!![0].isCheck = true
                        }
                        val payView = findViewById<RecyclerView>(R.id.osur_play_re)
                        val payAdapter = PayTypeAdapter(R.layout.view_san_pay_item, 1, payList)
                        payView.adapter = payAdapter
                        payView.layoutManager = LinearLayoutManager(this@OrderPlace2025Activity)
                        payAdapter.setOnItemClickListener(PayTypeItemClick(payList))
                    } else {
                        ToastUtils.show(response.body().message)
                    }
                }

                // On an error without a body, nothing is shown to the user.
                override fun onError(response: Response<HttpRoot<MutableList<PayStateBean>>>) {
                    val body = response.body()
                    if (body != null) {
                        ToastUtils.show(body.message)
                    }
                }

                override fun onFinish() {
                    hideLoadingView()
                }

            })
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * All three buttons share `PlaceNextStepClick` and differ only in its second argument.
     */
    override fun initListener() {
        super.initListener()
        okButton.setOnClickListener(PlaceNextStepClick(this@OrderPlace2025Activity, 0))
        orderOkButton.setOnClickListener(
            PlaceNextStepClick(
                this@OrderPlace2025Activity,
                1
            )
        )
        backButton.setOnClickListener(
            PlaceNextStepClick(
                this@OrderPlace2025Activity,
                2
            )
        )
    }

    override fun initView() {
        super.initView()

        timeContainer = findViewById(R.id.osur_time_lyout)
        timerView = findViewById<XXTimerView>(R.id.osur_time_view)
        priceView = findViewById<TextView>(R.id.osur_price)
        backButton = findViewById<LinearLayout>(R.id.osur_back)
        okButton = findViewById<TextView>(R.id.osur_ok)
        orderOkButton = findViewById<TextView>(R.id.osur_order_ok)
    }

    /**
     * Called on the main thread; only status 0 for this screen's order number swaps the buttons,
     * and any other event is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWxPay(pay: OrderPay) {
        if (pay.status == 0 && placeOrder != null && pay.orderNumber == placeOrder!!.orderNumber) {
            okButton.visibility = View.GONE
            orderOkButton.visibility = View.VISIBLE
        }
    }
}
