/*
 * Runs one payment attempt for one order. startPayActivity packs the order into Intent extras, and
 * onCreate reads them back, checks them, shows a loading view and picks a channel by the numeric
 * type. Most channels first ask a backend for payment data. They then hand off to the WeChat SDK,
 * FUPaySDK, an Alipay scheme link, a plain link or a QR popup. The result comes back as a
 * PayResult event in onMessageWxPay, or through a CountTimer started when the user returns to the
 * page, with PayStatusCallback reading resumeTime and pauseTime. Both closePayPage and
 * navigateToPayFinish finish the activity.
 */
package com.ralvotro.angpai.module.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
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
import com.ralvotro.angpai.base.loading.LoadingView
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.event.PayResult
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.common.OrderPay
import com.ralvotro.angpai.bean.common.WxPayBean
import com.ralvotro.angpai.bean.pay_bean.CMBAliPayBean
import com.ralvotro.angpai.bean.pay_bean.CMBWxPayBean
import com.ralvotro.angpai.bean.pay_bean.EwmBean
import com.ralvotro.angpai.bean.pay_bean.FyBean
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener
import com.ralvotro.angpai.tools.AppEngineCallbacks
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.jvm.internal.t_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : Activity() {


    companion object{
        /**
         * Opens a payment link outside the app: payActivity supplies the package manager and the
         * toast target, and context starts the new activity. A null context or a null or empty
         * link only shows the failure toast and returns, so the page stays open. If some installed
         * app handles the alipays scheme, the link is passed as the qrcode value of that scheme.
         * Otherwise it is opened directly as a URI. Channels 5, 7 and 12 also send their links
         * through here.
         */
        fun launchAlipay(payActivity: PayActivity, context: Context?, qrCode: String?) {
            if (context == null || qrCode.isNullOrEmpty()) {
                CmToast.showLong(payActivity, "支付失败")
                return
            }
            // 已安装支付宝时通过支付宝打开二维码链接，否则直接打开链接
            val uri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            if (intent.resolveActivity(payActivity.packageManager) != null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=$qrCode")))
                payActivity.onRestart()
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qrCode)))
                payActivity.onRestart()
            }
        }

        /**
         * Lower bound for payAmount in onCreate; an amount equal to it, such as 0.0, is rejected.
         */
        const val ZERO_CODE = 0

        /**
         * 启动支付页面
         *
         * @param context 上下文环境，用于启动活动
         * @param orderType 订单类型
         * @param orderId 订单ID
         * @param orderNo 订单编号
         * @param payType 支付方式
         * @param amount 支付金额
         */
        @JvmStatic
        fun startPayActivity(context: Context, orderType: Int, orderId: String?, orderNo: String?, payType: Int, amount: Double) {
            // These keys must match the ones onCreate reads: payType travels as "type" and orderNo
            // as "orderNumber".
            context.startActivity(Intent(context, PayActivity::class.java).apply {
                putExtra("orderType", orderType) // 订单类型
                putExtra("orderId", orderId) // 订单ID
                putExtra("orderNumber", orderNo) // 订单编号
                putExtra("type", payType) // 支付方式
                putExtra("payAmount", amount) // 支付金额
            })
        }
    }

    /**
     * Channel code from the "type" extra; it is -1 when the extra is absent, and onCreate rejects
     * that.
     */
    var payType = 0
    var orderType = 0
    @JvmField var orderId: String? = null // 订单ID
    @JvmField var orderNumber: String? = null // 订单编号
    var payAmount = 0.0 // 支付金额

    @JvmField var loadingView: LoadingView? = null
    /**
     * Set on each resume and cleared to 0 on pause, so a non-zero value means the page is in the
     * foreground; PayStatusCallback uses it to measure how long the user has been back.
     */
    var resumeTime: Long = 0
    /**
     * Time of the last pause, and 0 until the first one; onResume starts the status timer only
     * once this is set, and PayStatusCallback measures its 30-minute window from it.
     */
    var pauseTime: Long = 0
    /**
     * Created in onResume, then stopped and cleared in onPause, onDestroy and closePayPage, so no
     * more than one timer exists at a time.
     */
    var countTimer: CountTimer? = null


    /**
     * 启动微信小程序支付功能
     * @param orderId 订单ID，唯一标识一个订单
     * @param orderNumber 订单编号，用于支付过程中跟踪订单
     * @param payAmount 支付金额，需要支付的总金额
     */
    fun launchWxMiniProgram(orderId: String?, orderNumber: String?, payAmount: String?) {
        // 创建微信API实例
        val iWXAPI: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")

        // 创建启动微信小程序的请求对象
        val req = WXLaunchMiniProgram.Req()

        // 设置小程序username
        req.userName = "YOUR_MINI_PROGRAM_ID"

        // 设置启动小程序的路径
        req.path = "pages/index/index?orderId=$orderId&orderNumber=$orderNumber&amount=$payAmount"

        // 设置小程序的类型为正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        // 发起启动小程序的请求
        if (!iWXAPI.sendReq(req)) {
            // A false result from sendReq means the request never reached WeChat, so the page
            // closes at once. On true the page stays open and waits for onMessageWxPay or the
            // status timer.
            closePayPage()
            CmToast.showLong(this, "打开微信失败")
        }
    }

    /**
     * 关闭支付页面
     * 此函数用于结束支付流程，清理资源并关闭当前页面
     */
    fun closePayPage() {
        // finish only schedules destruction, so dismissing the loading view and stopping the timer
        // afterwards still run. Clearing countTimer keeps onDestroy from stopping it a second
        // time.
        finish()
        loadingView?.dismiss()
        countTimer?.let {
            it.stopCountTimer()
            countTimer = null
        }
    }

    /**
     * 导航至支付完成页面
     * 此方法用于显示支付成功后的信息
     */
    fun navigateToPayFinish() {
        // 发送支付成功的消息到EventBus，通知其他组件支付状态已更新
        EventBus.getDefault().post(OrderPay(0, orderNumber))

        // 创建支付完成页面所需的Intent，并传递订单类型和订单编号
        startActivity(Intent(this, PayFinishActivity::class.java).apply {
            // PayFinishActivity receives orderNumber under the "orderId" key, not the orderId
            // field.
            putExtra("orderType", orderType)
            putExtra("orderId", orderNumber)
        })

        // 关闭当前支付页面
        finish()
    }

    /**
     * Reads the extras written by startPayActivity. A missing channel, a non-positive amount or a
     * null orderId closes the page at once; otherwise the loading view is shown and the chosen
     * channel is started. EventBus registration happens on both paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        if (intent != null) {
            orderType = intent.getIntExtra("orderType", -1)
            payType = intent.getIntExtra("type", -1)
            orderId = intent.getStringExtra("orderId")
            orderNumber = intent.getStringExtra("orderNumber")
            payAmount = intent.getDoubleExtra("payAmount", 0.0)
        }
        // For example, a missing "type" extra gives payType -1, and an amount of 0.0 fails the
        // comparison with ZERO_CODE, so either one closes the page before any request is made.
        if (payType < 0 || payAmount <= ZERO_CODE || orderId == null) {
            closePayPage()

        } else {

            if (loadingView == null) {
                loadingView = LoadingView(this)
            }
            // Shown before dispatch; failure paths dismiss it directly, through closePayPage or in
            // onFinish.
            loadingView?.show()

            // 根据payType分支处理不同的支付方式
            when (payType) {
                1 -> { // 微信支付
                    // Channel 1: the backend returns signed WeChat app-pay parameters, which are
                    // copied unchanged into a PayReq.
                    CommonApi.buildPayWxApi(orderId!!, orderNumber!!, payAmount, 0).submit(object : RequestBack<ResponseData<WxPayBean>>() {

                        override fun onStart() {

                        }

                        override fun onSuccess(result: ResponseData<WxPayBean>) {
                            // 处理微信支付的结果
                            if(result.code == 200){
                                val content = result.content
                                val req = PayReq()
                                req.appId = "YOUR_WX_APP_ID"
                                req.partnerId = content.partnerid
                                req.prepayId = content.prepayid
                                req.packageValue = content.payPackage
                                req.nonceStr = content.noncestr
                                req.timeStamp = content.timestamp
                                req.sign = content.sign
                                // The API is created without an app id and registered just after,
                                // before sendReq uses it.
                                val iWXAPI: IWXAPI = WXAPIFactory.createWXAPI(this@PayActivity, null)
                                iWXAPI.registerApp("YOUR_WX_APP_ID")
                                // When the send succeeds, the page and the loading view stay up
                                // until onMessageWxPay or the status timer settles the result.
                                if (!iWXAPI.sendReq(req)) {
                                    CmToast.showLong(this@PayActivity, "支付失败")
                                    closePayPage()
                                    loadingView?.dismiss()
                                }
                            }else{
                                // A non-200 code shows the server message as the toast and closes
                                // the page.
                                CmToast.showLong(this@PayActivity,result.message)
                                closePayPage()
                                loadingView?.dismiss()
                            }
                        }

                        override fun onFailed(error: ERR?) {

                            loadingView?.dismiss()
                            closePayPage()
                            CmToast.showLong(this@PayActivity, "支付失败,请检查网络是否通畅")
                        }

                    })
                }

                2 -> { // 支付宝支付
                    // Channel 2 reuses WxPayBean as its response type and reads only its body
                    // field.
                    CommonApi.buildPayZfbApi(orderId!!, orderNumber!!, payAmount, 0).submit(object : RequestBack<ResponseData<WxPayBean>>() {

                        override fun onStart() {

                        }

                        override fun onSuccess(result: ResponseData<WxPayBean>) {
                            // 处理支付宝支付的结果
                            if(result.code == 200){
                                val qrCode = result.content.body
                                t_2.z(this@PayActivity,qrCode,(MarqueeItemClickListener(this@PayActivity,4)))
                            }else{
                                closePayPage()
                                CmToast.showLong(this@PayActivity,result.message)
                            }
                        }

                        override fun onFailed(error: ERR?) {
                            closePayPage()
                            CmToast.showLong(this@PayActivity, "支付失败,请检查网络是否通畅")
                        }

                    })
                }

                // Channel 7 asks for a union-pay link by orderId alone and opens the "qrCode"
                // entry of the returned map through launchAlipay. A missing key gives null, which
                // launchAlipay answers with a toast and no launch.
                7 -> {
                    // 银联二维码支付
                    CommonApi.unionpay(orderId!!,1).submit(object : RequestBack<ResponseData<HashMap<String,String>>>() {


                        override fun onStart() {

                        }

                        override fun onSuccess(result: ResponseData<HashMap<String,String>>) {
                            if(result.code == 200){

                                val qrCode = result.content["qrCode"]

                                // 打开返回的二维码链接
                                launchAlipay(this@PayActivity,this@PayActivity,qrCode)

                            }else{
                                CmToast.showLong(this@PayActivity,result.message)
                                closePayPage()
                                loadingView?.dismiss()
                            }
                        }

                        override fun onFailed(error: ERR?) {

                            loadingView?.dismiss()
                            closePayPage()
                            CmToast.showLong(this@PayActivity, "支付失败,请检查网络是否通畅")
                        }

                    })
                }

                // Channels 23 and 24 fetch order data from the backend and copy it into a
                // FUPayParamModel with the query dialog hidden. They then switch the SDK to the
                // production environment and start payment: 23 as WX_MINI_PROGRAM, and any other
                // code here as ALIPAYJL.
                23, 24 -> { // Fuiou支付

                    CommonApi.buildFuyou(orderNumber!!,orderId!!,payAmount,payType,0).submit(object : RequestBack<ResponseData<FyBean>>() {
                        override fun onStart() {


                        }

                        override fun onSuccess(result: ResponseData<FyBean>) {
                            if (result.code == 200){
                                val fyBean = result.content

                                // 构建 FUPayParamModel 对象以传递给支付SDK
                                val fUPayParamModel = FUPayParamModel().apply {
                                    mchntCd = fyBean.mchntCd
                                    orderId = fyBean.orderId
                                    orderAmt = fyBean.orderAmt
                                    orderDate = fyBean.orderDate
                                    backNotifyUrl = fyBean.backNotifyUrl
                                    goodsName = fyBean.goodsName
                                    goodsDetail = fyBean.goodsDetail
                                    orderTmStart = fyBean.orderTmStart
                                    orderTmEnd = fyBean.orderTmEnd
                                    order_token = fyBean.order_token
                                    isHideQueryDialog = true // 隐藏查询对话框
                                }

                                // 设置支付环境类型
                                FUPaySDK.setPayEnvType(EnvType.PRO)

                                // 根据不同的 payType 调用相应的支付方法
                                if (payType == 23) {
                                    FUPaySDK.startPayType(this@PayActivity, FUPayType.WX_MINI_PROGRAM, fUPayParamModel, AppEngineCallbacks(8))
                                } else {
                                    FUPaySDK.startPayType(this@PayActivity, FUPayType.ALIPAYJL, fUPayParamModel, AppEngineCallbacks(8))
                                }
                            }else{
                                closePayPage()
                                CmToast.showLong(this@PayActivity,result.message)
                            }
                        }

                        // This override takes a non-null ERR and shows its msg, where the other
                        // channels show a fixed network message.
                        override fun onFailed(error: ERR) {
                            closePayPage()
                            CmToast.showLong(this@PayActivity,error.msg)
                        }

                    })

                }

                // Channels 6 and 14 skip the backend. payAmount becomes text through
                // Double.toString, so 100.0 appears as "100.0" in the mini program path.
                6, 14 -> { // 微信小程序
                    // 拉起微信小程序的逻辑
                    launchWxMiniProgram(orderId, orderNumber, "$payAmount")
                }

                // Channel 4 posts the order number, amount and id, then builds the mini program
                // launch from the returned app id and five order fields.
                4 -> { // 微信小程序（新开，投顾CMB）

                    val map = HashMap<String, Any?>().apply {
                        put("orderNumber", orderNumber)
                        put("payableAmount", payAmount)
                        put("orderId", orderId)
                    }

                    // 发起POST请求，获取微信支付所需的数据
                    OKHttp.post(
                        map,
                        "https://www.pay-service.example/api/pay/AppWxInvestmentPromotionPayment",
                        object : StringCallBack<HttpRoot<CMBWxPayBean>>(this@PayActivity) {

                            override fun onError(response: Response<HttpRoot<CMBWxPayBean>>) {
                                closePayPage()
                                CmToast.showLong(this@PayActivity, "支付失败")
                            }

                            override fun onSuccessPerfect(response: Response<HttpRoot<CMBWxPayBean>>) {
                                // 构造WXLaunchMiniProgram Req对象并设置参数
                                val wxMiniProgramReq = WXLaunchMiniProgram.Req()
                                // The mini program id comes from the response here, while
                                // launchWxMiniProgram uses a fixed one.
                                wxMiniProgramReq.userName = response.body().content.cmbMiniAppId
                                wxMiniProgramReq.path = "pages/newPay/index?cmbOrderId=${response.body().content.cmbOrderId}" +
                                        "&orderId=${response.body().content.orderId}" +
                                        "&encryptedTradeInfo=${response.body().content.encryptedTradeInfo}" +
                                        "&merId=${response.body().content.merId}" +
                                        "&encryptedCmbOrderId=${response.body().content.encryptedCmbOrderId}"
                                wxMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                                // 拉起微信小程序
                                val wxAPI: IWXAPI = WXAPIFactory.createWXAPI(this@PayActivity, "YOUR_WX_APP_ID")
                                if (!wxAPI.sendReq(wxMiniProgramReq)) {
                                    closePayPage()
                                    CmToast.showLong(this@PayActivity, "打开微信失败")
                                }
                            }

                            // The loading view is dismissed in onFinish, not in the success or
                            // error handlers, so on a successful launch the page stays open
                            // without it.
                            override fun onFinish() {
                                loadingView?.dismiss()
                            }

                        })
                }

                // Channel 5 fetches a code_url from the backend and opens it through launchAlipay.
                5 -> { // 支付宝支付（投顾cmb）
                    val map = HashMap<String, Any?>().apply {
                        put("orderNumber", orderNumber)
                        put("payableAmount", payAmount)
                        put("orderId", orderId)
                    }
                    // 发起POST请求，获取支付宝支付所需的数据
                    OKHttp.post(
                        map,
                        "https://www.pay-service.example/api/pay/AppZfbInvestmentPromotionPayment",
                        object : StringCallBack<HttpRoot<CMBAliPayBean>>(this@PayActivity) {

                            override fun onError(response: Response<HttpRoot<CMBAliPayBean>>) {
                                closePayPage()
                                CmToast.showLong(this@PayActivity, "支付失败")
                            }

                            override fun onSuccessPerfect(response: Response<HttpRoot<CMBAliPayBean>>) {
                                launchAlipay(this@PayActivity,this@PayActivity,(response.body().content).code_url)
                            }

                            override fun onFinish() {
                                loadingView?.dismiss()
                            }

                        })
                }

                // Channel 20 posts payType 1 and channel 1 along with the order. It then shows the
                // returned order_info in an EwmPop, together with the amount text and the order
                // number.
                20 -> { // 扫码支付
                    val map = HashMap<String, Any?>().apply {
                        put("orderNumber", orderNumber)
                        put("payableAmount", payAmount)
                        put("orderId", orderId)
                        put("payType", 1)
                        put("channel", 1)
                    }
                    // 发起POST请求，获取支付二维码数据
                    OKHttp.post(
                        map,
                        "https://www.pay-service.example/api/pay/agriculturalJspay",
                        object : StringCallBack<HttpRoot<EwmBean>>(this@PayActivity) {

                            override fun onError(response: Response<HttpRoot<EwmBean>>) {
                                closePayPage()
                                CmToast.showLong(this@PayActivity, "支付失败")
                            }

                            override fun onSuccessPerfect(response: Response<HttpRoot<EwmBean>>) {
                                // A null content or an empty order_info closes the page without
                                // any toast.
                                if (response.body().content == null || TextUtils.isEmpty((response.body().content).order_info)) {
                                    closePayPage()
                                } else {
                                    val popup: BaseXPopup = EwmPop(this@PayActivity, 1, arrayOf<Any?>((response.body().content).order_info, "$payAmount", orderNumber))
                                    popup.setOnViewChangeListener(PayActivityCallback(this@PayActivity))
                                    popup.show()
                                }
                            }

                            override fun onFinish() {
                                loadingView?.dismiss()
                            }

                        })
                }

                // Channel 12 gets the link itself as the content string and opens it through
                // launchAlipay.
                12 -> { // payOrder 支付

                    val map = HashMap<String, Any?>().apply {
                        put("payType", 12)
                        put("orderNumber", orderNumber)
                        put("payableAmount", payAmount)
                        put("orderId", orderId)
                        put("channel", 1)
                    }
                    // 发起POST请求，获取支付链接
                    OKHttp.post(
                        map,
                        "https://www.pay-service.example/api/pay/payOrder",
                        object : StringCallBack<HttpRoot<String>>(this@PayActivity) {

                            override fun onError(response: Response<HttpRoot<String>>) {
                                closePayPage()

                                CmToast.showLong(this@PayActivity, "支付失败")
                            }

                            override fun onSuccessPerfect(response: Response<HttpRoot<String>>) {
                                launchAlipay(this@PayActivity,this@PayActivity,(response.body().content))
                            }

                            override fun onFinish() {
                                loadingView?.dismiss()
                            }

                        })
                }

                else -> { // 其他支付方式
                    // An unknown channel only shows a toast; the page and the loading view shown
                    // above stay up.
                    CmToast.showLong(this,"支付失败")
                }
            }
        }

        // Registered after dispatch on both the valid and the rejected path; onDestroy
        // unregisters, so each registration has a matching removal.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        countTimer?.let {
            it.stopCountTimer()
            countTimer = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWxPay(message: PayResult) {
        // Status 1 counts as paid and leads to the finish page; any other status closes the page
        // without a toast.
        if (message.status == 1) {
            navigateToPayFinish()
        } else {
            closePayPage()
        }
    }


    /**
     * super is not called, so the back key does nothing; from this code, the page leaves only
     * through closePayPage or navigateToPayFinish.
     */
    override fun onBackPressed() {

    }


    override fun onPause() {
        super.onPause()
        // Clearing resumeTime marks the page as in the background, so the 5-second check in
        // PayStatusCallback cannot pass until the next resume.
        resumeTime = 0
        pauseTime = System.currentTimeMillis()
        countTimer?.let {
            it.stopCountTimer()
            countTimer = null
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        // pauseTime > 100 holds only after a first pause, so the first resume after onCreate
        // starts no timer. Timing begins only once the user leaves the page and comes back. The
        // null check keeps a second timer from starting.
        if (countTimer == null && pauseTime > 100) {
            countTimer = CountTimer().apply {
                startCountTimer(20000L,3000L,PayStatusTimerListener(this@PayActivity))
            }
        }
    }
}
