/*
 * Runs one payment for an order whose id, number, amount and channel arrive as intent extras built
 * by startPay. onCreate rejects bad extras and then registers on EventBus. It then asks the server
 * for channel-specific data and hands that data to the WeChat SDK, the Alipay path, the Fuiou SDK
 * or a QR popup. The outcome arrives in one of two ways: as a PayResult event, or through a status
 * request made when the screen resumes after a pause. A paid order goes through goToPayFinish;
 * every other exit goes through finishPay. The paused flag and loadDialog are the state shared
 * between these callbacks.
 */
package com.ralvotro.angpai.main.page_min.recharge.rec_pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.delegate.TypedDelegate
import com.fuiou.pay.sdk.EnvType
import com.fuiou.pay.sdk.FUPayParamModel
import com.fuiou.pay.sdk.FUPaySDK
import com.fuiou.pay.sdk.FUPayType
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.loading.LoadingView
import com.ralvotro.angpai.base.xxbase.event.PayResult
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderPay
import com.ralvotro.angpai.bean.common.WxPayBean
import com.ralvotro.angpai.bean.pay_bean.EwmBean
import com.ralvotro.angpai.bean.pay_bean.FyBean
import com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay.CouponPayFinishActivity
import com.ralvotro.angpai.module.pay.EwmPop
import com.ralvotro.angpai.tools.AppEngineCallbacks
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.jvm.internal.t_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sandbox.SandboxFileEngine

/**
 * Pays a recharge order (order type 2) with the chosen channel: 0 WeChat, 1 Alipay, 20 QR code,
 * 23 and 24 Fuiou. It closes through finishPay, or goToPayFinish once paid; back is ignored.
 */
class RecPayActivity : Activity() {
    /**
     * Holds the channel code from the "type" extra; it is -1 when the extra is missing, which
     * onCreate rejects.
     */
    var payType = -1
    /**
     * Only passed on to CouponPayFinishActivity; every server call here sends ORDER_TYPE instead.
     */
    var orderType = -1
    var orderId: String? = null
    var orderNumber: String? = null
    /**
     * Must be above 0.0 or the screen closes at once; it is sent as-is to the server and shown as
     * text in the QR popup.
     */
    var payAmount = 0.0
    /**
     * Set by onPause, so that onResume checks the order only after a return and not on the first
     * resume following onCreate.
     */
    var paused = false
    /**
     * Assigned only after the extras pass validation, which is why finishPay checks isInitialized
     * before dismissing it.
     */
    lateinit var loadDialog: LoadingView

    /**
     * Shared exit that dismisses the loading dialog if it exists and closes the screen without
     * opening the finish page.
     */
    fun finishPay() {
        if (::loadDialog.isInitialized) loadDialog.dismiss()
        finish()
    }

    fun goToPayFinish() {
        // The WeChat result and the check on return can both report the payment.
        if (isFinishing) return
        // Posts OrderPay with code 0 and the order number on the default EventBus before opening
        // the finish page with the incoming orderType.
        EventBus.getDefault().post(OrderPay(0, orderNumber))
        startActivity(Intent(this, CouponPayFinishActivity::class.java).putExtra("orderType", orderType))
        finishPay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing type, orderId or payAmount extras fall back to values that the check below
        // rejects.
        orderType = intent.getIntExtra("orderType", -1)
        payType = intent.getIntExtra("type", -1)
        orderId = intent.getStringExtra("orderId")
        orderNumber = intent.getStringExtra("orderNumber")
        payAmount = intent.getDoubleExtra("payAmount", 0.0)
        // Example: a payAmount of 0.0 closes the screen here, before EventBus registration, which
        // is why onDestroy checks isRegistered before unregistering.
        if (payType < 0 || payAmount <= 0.0 || orderId == null) {
            finishPay()
            return
        }
        // Lets onMessageWxPay receive PayResult on the main thread; onDestroy undoes this.
        EventBus.getDefault().register(this)
        loadDialog = LoadingView(this)
        // The dialog stays up while the pay app runs; fail, finishPay and the QR branch dismiss
        // it.
        loadDialog.show()
        // Each branch requests channel data for ORDER_TYPE and passes it to that channel; an
        // unknown code goes straight to fail.
        when (payType) {
            0 -> CommonApi.buildPayWxApi(orderId!!, orderNumber!!, payAmount, ORDER_TYPE).submit(object : RequestBack<ResponseData<WxPayBean>>() {
                override fun onStart() {}
                override fun onFailed(err: ERR) = fail(err.msg)
                override fun onSuccess(data: ResponseData<WxPayBean>) {
                    // Any code other than 200 shows the server's message and closes the screen.
                    if (data.code != 200) return fail(data.message)
                    val bean = data.content
                    // Copies the server's signed prepay fields one to one into the WeChat PayReq.
                    val req = PayReq()
                    req.appId = "YOUR_WECHAT_APP_ID"
                    req.partnerId = bean.partnerid
                    req.prepayId = bean.prepayid
                    req.packageValue = bean.payPackage
                    req.nonceStr = bean.noncestr
                    req.timeStamp = bean.timestamp
                    req.sign = bean.sign
                    // If sendReq returns false, the screen shows 支付失败 and closes; otherwise the
                    // outcome comes later through PayResult or onResume.
                    val api = WXAPIFactory.createWXAPI(this@RecPayActivity, null)
                    api.registerApp("YOUR_WECHAT_APP_ID")
                    if (!api.sendReq(req)) fail("支付失败")
                }
            })
            1 -> CommonApi.buildPayZfbApi(orderId!!, orderNumber!!, payAmount, ORDER_TYPE).submit(object : RequestBack<ResponseData<WxPayBean>>() {
                override fun onStart() {}
                override fun onFailed(err: ERR) = fail(err.msg)
                override fun onSuccess(data: ResponseData<WxPayBean>) {
                    // As in the other branches, a code other than 200 ends in fail with the
                    // server's message.
                    if (data.code != 200) return fail(data.message)
                    // TypedDelegate hands the Alipay result back to goToPayFinish or finishPay.
                    t_2.z(this@RecPayActivity, data.content.body, TypedDelegate(this@RecPayActivity, 0))
                }
            })
            // Codes 23 and 24 share one request that carries payType; below, payType picks the
            // Fuiou type, WX_MINI_PROGRAM for 23 and ALIPAYJL for 24.
            23, 24 -> CommonApi.buildFuyou(orderNumber, orderId!!, payAmount, payType, ORDER_TYPE).submit(object : RequestBack<ResponseData<FyBean>>() {
                override fun onStart() {}
                override fun onFailed(err: ERR) = fail(err.msg)
                override fun onSuccess(data: ResponseData<FyBean>) {
                    if (data.code != 200) return fail(data.message)
                    val fy = data.content
                    val model = FUPayParamModel()
                    model.mchntCd = fy.mchntCd
                    model.orderId = fy.orderId
                    model.orderAmt = fy.orderAmt
                    model.orderDate = fy.orderDate
                    model.backNotifyUrl = fy.backNotifyUrl
                    model.goodsName = fy.goodsName
                    model.goodsDetail = fy.goodsDetail
                    model.orderTmStart = fy.orderTmStart
                    model.orderTmEnd = fy.orderTmEnd
                    model.order_token = fy.order_token
                    model.isHideQueryDialog = true
                    // The production environment is set before each start, and the outcome is read
                    // in onResume once the pay app returns.
                    FUPaySDK.setPayEnvType(EnvType.PRO)
                    if (payType == 23) FUPaySDK.startPayType(this@RecPayActivity, FUPayType.WX_MINI_PROGRAM, model, SandboxFileEngine(3))
                    else FUPaySDK.startPayType(this@RecPayActivity, FUPayType.ALIPAYJL, model, AppEngineCallbacks(4))
                }
            })
            // The QR channel posts this map through OKHttp rather than CommonApi, with channel
            // fixed at 1 and payType at 20.
            20 -> OKHttp.post(
                hashMapOf<String, Any>("orderNumber" to orderNumber!!, "payableAmount" to payAmount, "orderId" to orderId!!,
                    "payType" to 20, "channel" to 1, "order_type" to ORDER_TYPE),
                "https://www.mall.example/api/pay/agriculturalJspay",
                object : StringCallBack<HttpRoot<EwmBean>>(this) {
                    // Any HTTP error shows 支付失败 and closes the screen.
                    override fun onError(response: Response<HttpRoot<EwmBean>>) = fail("支付失败")
                    override fun onSuccessPerfect(response: Response<HttpRoot<EwmBean>>) {
                        val content = response.body().content
                        // Missing content or an empty order_info closes the screen quietly,
                        // without a toast.
                        if (content == null || TextUtils.isEmpty(content.order_info)) return finishPay()
                        // The loading dialog goes away before the popup opens. EwmPop receives
                        // order_info, the amount as text (12.5 becomes "12.5") and the order
                        // number.
                        loadDialog.dismiss()
                        val pop = EwmPop(this@RecPayActivity, 1, arrayOf<Any?>(content.order_info, "" + payAmount, orderNumber))
                        // Any change the popup reports closes the screen; payment is not checked
                        // on this path.
                        pop.setOnViewChangeListener { _, _ -> finishPay() }
                        pop.show()
                    }
                })
            else -> fail("支付失败")
        }
    }

    /**
     * Failure path with a message: shows a long toast with the given text, then calls finishPay.
     */
    private fun fail(message: String?) {
        CmToast.showLong(this, message)
        finishPay()
    }

    /**
     * The WeChat result: status 1 paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWxPay(result: PayResult) {
        // Any status other than 1 closes the screen without the finish page.
        if (result.status == 1) goToPayFinish() else finishPay()
    }

    override fun onPause() {
        super.onPause()
        // Records that the screen left the foreground, for example for the pay app, so the next
        // onResume checks the order.
        paused = true
    }

    /**
     * Back from the pay app: the order's state decides.
     */
    override fun onResume() {
        super.onResume()
        // On the first resume after onCreate, paused is still false, so no status request is made.
        if (!paused) return
        paused = false
        CommonApi.buildPayStatusApi(orderId!!, orderNumber!!, ORDER_TYPE).submit(object : RequestBack<ResponseData<Boolean>>() {
            override fun onStart() {}
            override fun onFailed(err: ERR) = fail(err.msg)
            override fun onSuccess(data: ResponseData<Boolean>) {
                // Only code 200 with content true counts as paid; false, null or another code
                // closes the screen.
                if (data.code == 200 && data.content == true) goToPayFinish() else finishPay()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
        /**
         * Sent as the order type in every server call on this screen, whatever the orderType extra
         * holds.
         */
        const val ORDER_TYPE = 2

        @JvmStatic
        fun startPay(context: Context, orderType: Int, orderId: String?, orderNumber: String?, payType: Int, payAmount: Double) {
            // Writes the keys onCreate reads; the pay channel travels under the key "type".
            val intent = Intent(context, RecPayActivity::class.java)
            intent.putExtra("orderType", orderType)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra("type", payType)
            intent.putExtra("payAmount", payAmount)
            context.startActivity(intent)
        }
    }
}
