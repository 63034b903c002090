/*
 * Runs one coupon-package payment for an order passed in through the launch intent. onCreate reads
 * the order and pay type, shows a loading view and picks a channel by pay type. The channels are
 * two Fuiou SDK variants, a WeChat pay request, a call to t_2.z, or an EwmPop popup fed by a
 * server request. The outcome arrives later as a PayResult event through EventBus, which either
 * opens CouponPayFinishActivity via goToPayFinish or closes the page via finishPay. onPause and
 * onResume record timestamps and run a CountTimer, and CouponPayStatusCallback reads those
 * timestamps to decide when to close an unpaid page.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop.coupon_pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.ralvotro.angpai.base.loading.LoadingView
import com.lornelio.xbase.plug.CountTimer
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.lornelio.xbase.ui.other.CmToast
import com.fuiou.pay.sdk.EnvType
import com.fuiou.pay.sdk.FUPayParamModel
import com.fuiou.pay.sdk.FUPaySDK
import com.fuiou.pay.sdk.FUPayType
import com.lzy.okgo.model.Response
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.event.PayResult
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderPay
import com.ralvotro.angpai.bean.common.WxPayBean
import com.ralvotro.angpai.bean.pay_bean.EwmBean
import com.ralvotro.angpai.bean.pay_bean.FyBean
import com.ralvotro.angpai.module.pay.EwmPop
import com.ralvotro.angpai.tools.AppEngineCallbacks
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.delegate.TypedDelegate
import kotlin.jvm.internal.t_2
import org.greenrobot.eventbus.ThreadMode
import sandbox.SandboxFileEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CouponPayActivity : Activity() {
    /**
     * payType selects the channel in onCreate. Values 24, 23, 0, 1 and 20 are handled, and any
     * other value closes the page. It is -1 when the intent lacks "type".
     */
    public var payType: Int = 0
    /**
     * Defaults to -1 when missing and is passed on unchanged to CouponPayFinishActivity.
     */
    public var orderType: Int = 0
    public var orderId: String? = null
    public var orderNumber: String? = null
    /**
     * Must be above 0.0, or onCreate closes the page without sending any request.
     */
    public var payAmount: Double = 0.0
    /**
     * Created only when the guard in onCreate passes. CouponPayStatusCallback and the channel
     * callbacks dismiss it.
     */
    lateinit var loadDialog: LoadingView
    /**
     * resumeTime is 0 between onPause and the next onResume, and holds the resume time otherwise.
     * pauseTime keeps the last pause time and stays 0 until the first pause.
     * CouponPayStatusCallback compares both with the current time.
     */
    var resumeTime: Long = 0
    var pauseTime: Long = 0
    /**
     * Non-null only while the page is resumed after at least one pause. finishPay, onPause and
     * onDestroy each stop it and reset it to null.
     */
    var countTimer: CountTimer? = null
    /**
     * Calls finish and then stops the timer right away, because finish does not destroy the
     * activity at once and the timer would keep running until onDestroy. The null reset lets
     * onDestroy skip a second stop.
     */
    public fun finishPay() {
        finish()
        if (countTimer != null) {
            countTimer!!.stopCountTimer()
            countTimer = null
        }
    }

    /**
     * Posts OrderPay(0, orderNumber) on the default EventBus for any subscriber, then opens
     * CouponPayFinishActivity and closes this page. The extra named orderId carries orderNumber.
     */
    public fun goToPayFinish() {
        EventBus.getDefault().post(OrderPay(0, orderNumber))
        val intent: Intent = Intent(this, CouponPayFinishActivity::class.java)
        intent.putExtra("orderType", orderType)
        intent.putExtra("orderId", orderNumber)
        startActivity(intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to -1 for the order and pay types, null for the two strings and
        // 0.0 for the amount.
        val intent: Intent? = getIntent()
        if (intent != null) {
            orderType = intent.getIntExtra("orderType", -1)
            payType = intent.getIntExtra("type", -1)
            orderId = intent.getStringExtra("orderId")
            orderNumber = intent.getStringExtra("orderNumber")
            payAmount = intent.getDoubleExtra("payAmount", 0.0)
        }
        // All three conditions must hold before any request is sent. For example, an intent
        // without "type" gives payType -1, and the page closes at once. orderNumber may still be
        // null here.
        if (payType >= 0 && !(payAmount <= 0.0) && orderId != null) {
            loadDialog = LoadingView(this)
            loadDialog.show()
            // Channels 24, 23, 0 and 1 keep the loading view up once payment has been handed off,
            // and leave the page open for a later PayResult. Their failures dismiss the loading
            // view, close the page and show a toast.
            when (payType) {
                // Fuiou path for pay type 24. The server's FyBean fields are copied one to one
                // into FUPayParamModel and the SDK is set to EnvType.PRO. Because payType is 24,
                // the inner check picks FUPayType.ALIPAYJL with AppEngineCallbacks(4).
                24 -> CommonApi.buildFuyou(orderNumber, orderId!!, payAmount, payType, 4)
                    .submit(object : RequestBack<ResponseData<FyBean>>() {
                        public override fun onFailed(err: ERR) {
                            loadDialog.dismiss()
                            finishPay()
                            CmToast.showLong(this@CouponPayActivity, err.msg)
                        }

                        public override fun onStart() {
                        }

                        public override fun onSuccess(data: ResponseData<FyBean>) {
                            if (data.code == 200) {
                                val fyBean: FyBean = data.content
                                val fuPayParamModel: FUPayParamModel = FUPayParamModel()
                                fuPayParamModel.mchntCd = fyBean.mchntCd
                                fuPayParamModel.orderId = fyBean.orderId
                                fuPayParamModel.orderAmt = fyBean.orderAmt
                                fuPayParamModel.orderDate = fyBean.orderDate
                                fuPayParamModel.backNotifyUrl = fyBean.backNotifyUrl
                                fuPayParamModel.goodsName = fyBean.goodsName
                                fuPayParamModel.goodsDetail = fyBean.goodsDetail
                                fuPayParamModel.orderTmStart = fyBean.orderTmStart
                                fuPayParamModel.orderTmEnd = fyBean.orderTmEnd
                                fuPayParamModel.order_token = fyBean.order_token
                                fuPayParamModel.isHideQueryDialog = true
                                FUPaySDK.setPayEnvType(EnvType.PRO)
                                if (payType == 23) {
                                    FUPaySDK.startPayType(
                                        this@CouponPayActivity,
                                        FUPayType.WX_MINI_PROGRAM,
                                        fuPayParamModel,
                                        SandboxFileEngine(3)
                                    )
                                } else {
                                    FUPaySDK.startPayType(
                                        this@CouponPayActivity,
                                        FUPayType.ALIPAYJL,
                                        fuPayParamModel,
                                        AppEngineCallbacks(4)
                                    )
                                }
                                // Returning keeps the page and its loading view open while the SDK
                                // runs. Only non-200 replies fall through and close it.
                                return
                            }
                            loadDialog.dismiss()
                            finishPay()
                            CmToast.showLong(this@CouponPayActivity, data.message)
                        }
                    })

                // Same request and mapping as pay type 24, but here the inner check picks
                // FUPayType.WX_MINI_PROGRAM with SandboxFileEngine(3).
                23 -> CommonApi.buildFuyou(orderNumber, orderId!!, payAmount, payType, 4)
                    .submit(object : RequestBack<ResponseData<FyBean>>() {
                        public override fun onFailed(err: ERR) {
                            loadDialog.dismiss()
                            finishPay()
                            CmToast.showLong(this@CouponPayActivity, err.msg)
                        }

                        public override fun onStart() {
                        }

                        public override fun onSuccess(data: ResponseData<FyBean>) {
                            if (data.code == 200) {
                                val fyBean: FyBean = data.content
                                val fuPayParamModel: FUPayParamModel = FUPayParamModel()
                                fuPayParamModel.mchntCd = fyBean.mchntCd
                                fuPayParamModel.orderId = fyBean.orderId
                                fuPayParamModel.orderAmt = fyBean.orderAmt
                                fuPayParamModel.orderDate = fyBean.orderDate
                                fuPayParamModel.backNotifyUrl = fyBean.backNotifyUrl
                                fuPayParamModel.goodsName = fyBean.goodsName
                                fuPayParamModel.goodsDetail = fyBean.goodsDetail
                                fuPayParamModel.orderTmStart = fyBean.orderTmStart
                                fuPayParamModel.orderTmEnd = fyBean.orderTmEnd
                                fuPayParamModel.order_token = fyBean.order_token
                                fuPayParamModel.isHideQueryDialog = true
                                FUPaySDK.setPayEnvType(EnvType.PRO)
                                if (payType == 23) {
                                    FUPaySDK.startPayType(
                                        this@CouponPayActivity,
                                        FUPayType.WX_MINI_PROGRAM,
                                        fuPayParamModel,
                                        SandboxFileEngine(3)
                                    )
                                } else {
                                    FUPaySDK.startPayType(
                                        this@CouponPayActivity,
                                        FUPayType.ALIPAYJL,
                                        fuPayParamModel,
                                        AppEngineCallbacks(4)
                                    )
                                }
                                return
                            }
                            loadDialog.dismiss()
                            finishPay()
                            CmToast.showLong(this@CouponPayActivity, data.message)
                        }
                    })

                // WeChat path. The server's prepay fields and sign are copied into a PayReq, which
                // is sent through an IWXAPI registered with the app id.
                0 -> CommonApi.buildPayWxApi(orderId!!, orderNumber, payAmount, 4)
                    .submit(object : RequestBack<ResponseData<WxPayBean>>() {
                        // Request failures show a fixed network message rather than err.msg,
                        // unlike the Fuiou branches.
                        public override fun onFailed(err: ERR) {
                            loadDialog.dismiss()
                            finishPay()
                            CmToast.showLong(this@CouponPayActivity, "支付失败,请检查网络是否通畅")
                        }

                        public override fun onStart() {
                        }

                        public override fun onSuccess(data: ResponseData<WxPayBean>) {
                            if (data.code == 200) {
                                val bean: WxPayBean = data.content
                                val req = PayReq()
                                req.appId = "YOUR_WECHAT_APP_ID"
                                req.partnerId = bean.partnerid
                                req.prepayId = bean.prepayid
                                req.packageValue = bean.payPackage
                                req.nonceStr = bean.noncestr
                                req.timeStamp = bean.timestamp
                                req.sign = bean.sign
                                val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this@CouponPayActivity, null)
                                iwxapi.registerApp("YOUR_WECHAT_APP_ID")
                                // On false, the page closes with a toast. On true, it stays open
                                // and waits for the PayResult event.
                                if (!iwxapi.sendReq(req)) {
                                    CmToast.showLong(this@CouponPayActivity, "支付失败")
                                    finishPay()
                                    loadDialog.dismiss()
                                }
                                return
                            }
                            CmToast.showLong(this@CouponPayActivity, data.message)
                            loadDialog.dismiss()
                            finishPay()
                        }
                    })

                // Pay type 1 asks buildPayZfbApi for a reply parsed as WxPayBean. On code 200, it
                // hands the reply's body, this activity and TypedDelegate(this, 24) to t_2.z, and
                // the page then stays open.
                1 -> CommonApi.buildPayZfbApi(orderId!!, orderNumber, payAmount, 4)
                    .submit(object : RequestBack<ResponseData<WxPayBean>>() {
                        public override fun onFailed(err: ERR) {
                            loadDialog.dismiss()
                            finishPay()
                            CmToast.showLong(this@CouponPayActivity, "支付失败,请检查网络是否通畅")
                        }

                        public override fun onStart() {
                        }

                        public override fun onSuccess(data: ResponseData<WxPayBean>) {
                            if (data.code == 200) {
                                t_2.z(this@CouponPayActivity,
                                    (data.content).body,
                                    TypedDelegate(this@CouponPayActivity, 24)
                                )
                                return
                            }
                            loadDialog.dismiss()
                            finishPay()
                            CmToast.showLong(this@CouponPayActivity, data.message)
                        }
                    })

                    20 -> {
                        val map: HashMap<String, Any?> = HashMap<String, Any?>()
                        map.put("orderNumber", orderNumber)
                        map.put("payableAmount", payAmount)
                        map.put("orderId", orderId)
                        map.put("payType", 20)
                        map.put("channel", 1)
                        map.put("order_type", 4)
                        OKHttp.post(
                            map,
                            "https://www.mall.example/api/pay/agriculturalJspay",
                            object : StringCallBack<HttpRoot<EwmBean>>(this) {
                                // A failed request closes the page with a toast. The loading view
                                // is left to onFinish.
                                public override fun onError(response: Response<HttpRoot<EwmBean>>) {
                                    finishPay()
                                    CmToast.showLong(this@CouponPayActivity, "支付失败")
                                }

                                // In this branch the loading view is dismissed only here, not in
                                // onError or onSuccessPerfect.
                                public override fun onFinish() {
                                    loadDialog.dismiss()
                                }

                                public override fun onSuccessPerfect(response: Response<HttpRoot<EwmBean>>) {
                                    // Both a content object and a non-empty order_info are needed.
                                    // Otherwise, the page closes without a message.
                                    if (response.body().content != null && !TextUtils.isEmpty(
                                            response.body().content.order_info
                                        )
                                    ) {
                                        // EwmPop receives 1 and an array of order_info, the amount
                                        // as text and the order number. For payAmount 12.5, the
                                        // middle entry is "12.5". The popup's change listener
                                        // reports back to this activity through
                                        // CouponPayViewChangeListener.
                                        val baseXPopup: BaseXPopup =
                                            EwmPop(
                                                this@CouponPayActivity,
                                                1,
                                                arrayOf<Any?>(
                                                    response.body().content.order_info,
                                                    "" + payAmount,
                                                    orderNumber
                                                )
                                            )
                                        baseXPopup.setOnViewChangeListener(
                                            CouponPayViewChangeListener(this@CouponPayActivity)
                                        )
                                        baseXPopup.show()
                                        return
                                    }
                                    finishPay()
                                }
                            })
                    }

                else -> {
                    // Any other pay type, for example 5, is rejected with a toast before any
                    // request is sent.
                    CmToast.showLong(this, "支付失败")
                    loadDialog.dismiss()
                    finishPay()
                }
            }
        } else finishPay()
        // Registration runs on every path, even after finishPay has been called, so the unregister
        // in onDestroy always has a matching register.
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (countTimer != null) {
            countTimer!!.stopCountTimer()
            countTimer = null
        }
    }

    /**
     * EventBus delivers PayResult on the main thread. Status 1 leads to the finish page, and any
     * other status closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageWxPay(result: PayResult) {
        if (result.status == 1) goToPayFinish()
        else finishPay()
    }

    /**
     * Clearing resumeTime marks the page as away, and pauseTime records when it left. The timer is
     * stopped so it does not run while the page is paused.
     */
    public override fun onPause() {
        super.onPause()
        resumeTime = 0
        pauseTime = System.currentTimeMillis()
        if (countTimer != null) {
            countTimer!!.stopCountTimer()
            countTimer = null
        }
    }

    public override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        // pauseTime exceeds 100 only after a real onPause, so the first resume after onCreate
        // starts no timer. After any pause, pauseTime holds a timestamp, and a CountTimer starts
        // with 20000, 3000 and CouponPayTimerListener.
        if (countTimer == null && pauseTime > 100) {
            countTimer = CountTimer()
            countTimer!!.startCountTimer(20000, 3000, CouponPayTimerListener(this))
        }
    }

    // Back press is ignored on this page.
    public override fun onBackPressed() {
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /**
         * The extra keys here must match the ones onCreate reads. The pay type travels under
         * "type", not "payType".
         */
        @JvmStatic
        public fun startPay(
            context: Context,
            orderType: Int,
            orderId: String?,
            orderNumber: String?,
            payType: Int,
            payAmount: Double
        ) {
            val intent: Intent = Intent(context, CouponPayActivity::class.java)
            intent.putExtra("orderType", orderType)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra("type", payType)
            intent.putExtra("payAmount", payAmount)
            context.startActivity(intent)
        }
    }
}
