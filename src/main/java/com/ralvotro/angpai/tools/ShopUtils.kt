/*
 * Collects static helpers shared across the shop screens for payment flows, number formatting,
 * auth-expiry handling and bitmap building. rechargePay checks the recharge state and, when it
 * reports a positive account number, calls loadPayList. loadPayList fetches the payment methods
 * and passes them to showPayTypeDialog, which opens a PayDialog. trimNumber and trimTrailingZeros
 * format numbers for display and are also used by QuantityWatcher. The object has no fields of its
 * own; several helpers read MyApp.appContext or AppManager's current activity.
 */
package com.ralvotro.angpai.tools

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.apkfuns.logutils.LogUtils
import com.lornelio.xbase.tools.SPUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.loading.LoadingView
import com.ralvotro.angpai.base.xxbase.AppManager
import com.ralvotro.angpai.base.xxbase.BaseXActivity
import com.ralvotro.angpai.base.xxbase.http.OKHttp
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack
import com.lzy.okgo.model.Response
import com.alibaba.fastjson.JSONObject
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.invo_bean.OrderInvoPost
import com.ralvotro.angpai.bean.user_bean.XUserBean
import com.ralvotro.angpai.dialog.PayDialog
import com.ralvotro.angpai.main.MainActivity
import com.ralvotro.angpai.main.page_afront.LoginActivity
import com.ralvotro.angpai.main.page_afront.register.Register1Activity
import com.ralvotro.angpai.main.page_afront.register.Register2Activity
import com.ralvotro.angpai.main.page_afront.register.Register3Activity
import com.ralvotro.angpai.main.page_afront.start.GuideActivity
import com.ralvotro.angpai.manage.VersionManager
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder
import com.ralvotro.angpai.ui.activits.DiaLogActivtiy
import app.util2.AppUtils as SessionUtils
import toast.ToastUtils
import app.util.AppUtils
import java.util.Hashtable

object ShopUtils {

    /*
    * 选择支付方式dialog
    *
    * */
    @JvmStatic
    fun showPayTypeDialog(
        activity: Activity,
        type: Int, orderNo: String, orderName: String, amount: Double,
        payList: List<*>,
        payType: Int
    ) {
        // When g_2.B returns true for the list, only a toast is shown and no dialog opens.
        if (kotlin.jvm.internal.g_2.B(payList)) {
            ToastUtils.show("暂无可选支付方式")
            return
        }
        // payType picks the dialog's third constructor argument, and the values do not map
        // one-to-one: 0 gives 0, 1 gives 2, and 2 gives 1. Any other payType opens nothing. Every
        // branch copies the same fields before calling show().
        when (payType) {
            0 -> {
                val payDialogBottom = PayDialog(activity, R.style.dialog_common_down, 0)
                payDialogBottom.run {
                    this.activity = activity
                    this.type = type
                    this.orderNo = orderNo
                    this.orderName = orderName
                    this.amount = amount
                    this.payList = payList
                    show()
                }
            }
            1 -> {
                val payDialogCenter = PayDialog(activity, R.style.dialog_common_down, 2)
                payDialogCenter.run {
                    this.activity = activity
                    this.type = type
                    this.orderNo = orderNo
                    this.orderName = orderName
                    this.amount = amount
                    this.payList = payList
                    show()
                }
            }
            2 -> {
                val payDialogLess = PayDialog(activity, R.style.dialog_common_down, 1)
                payDialogLess.run {
                    this.activity = activity
                    this.type = type
                    this.orderNo = orderNo
                    this.orderName = orderName
                    this.amount = amount
                    this.payList = payList
                    show()
                }
            }
        }
    }


    /*
    * 删除最后一个字符
    *
    * */
    @JvmStatic
    fun dropLastChar(value: String): String {
        var newValue = value
        try {
            // An empty string makes substring(0, -1) throw; the catch then returns the input
            // unchanged.
            newValue = newValue.substring(0, newValue.length - 1)
        } catch (e: Exception) {
        }
        return newValue
    }


    /*
    * 复制到剪切板
    *
    * */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }

    /*
    * titleBar右侧文字控件
    * */
    @JvmStatic
    fun createRightTextView(activity: BaseXActivity, text: String): View {
        // Inflated with a null parent, so the caller must attach the returned view itself, for
        // example to a title bar.
        val titleLayout = View.inflate(activity, R.layout.right_txt_view, null)
        val textView: TextView = titleLayout.findViewById(R.id.right_txt)
        textView.text = text
        return titleLayout
    }


    /*
    * 弹出资产弹窗
    *
    * */

    @JvmStatic
    fun showAssetsDialog(context: Context) {
        val versionManager = VersionManager.instance
        val animationBuilder =
            AnimationBuilder(context, 3)
        // Delegates entirely to the shared VersionManager instance; the context reaches it only
        // through the AnimationBuilder.
        versionManager.checkVersion(1, animationBuilder)
    }

    /*
    * Token过期
    *
    * */
    @JvmStatic
    fun handleAuthError(code: Int) {
        // Only 401 is handled; any other code does nothing.
        if (code == 401) {
            try {
                val user = XUserBean()
                val s = JSONTools.toJSON(user)
                // Overwrites the stored user with a newly constructed XUserBean before any
                // navigation happens.
                SPUtils.put(MyApp.appContext, "User", s)
                val topActivity: Context? = AppManager.getInstance().currentActivity
                // These are exact class comparisons, so subclasses of these screens are not
                // skipped. When the login, register, guide or dialog screen is on top, or no
                // activity is tracked, no navigation happens.
                if (topActivity != null && topActivity.javaClass != LoginActivity::class.java) {
                    if (topActivity.javaClass != Register1Activity::class.java) {
                        if (topActivity.javaClass != Register2Activity::class.java) {
                            if (topActivity.javaClass != Register3Activity::class.java) {
                                if (topActivity.javaClass != GuideActivity::class.java) {
                                    if (topActivity.javaClass != DiaLogActivtiy::class.java) {
                                        if (topActivity is MainActivity) {
                                            MainActivity.HOME_INDEX
                                            val intent = Intent(topActivity, MainActivity::class.java)
                                            intent.putExtra("current", 0)
                                            // CLEAR_TOP with SINGLE_TOP reuses the existing
                                            // MainActivity and removes the activities above it. It
                                            // delivers current = 0 to that instance instead of
                                            // creating a second one.
                                            intent.flags =
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            topActivity.startActivity(intent)
                                        } else {
                                            MainActivity.startAfterLogout(topActivity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("JsonConvert handleAuthError Error: " + e.message)
            }
        }
    }

    /*
    * 生成二维码
    *
    * */
    @JvmStatic
    fun createQrCode(url: String): Bitmap? {
        val QR_WIDTH = 300
        val QR_HEIGHT = 300
        var bitmap: Bitmap? = null
        val codeColor = Color.parseColor("#222222")
        val codeFallColor = Color.parseColor("#ffffff")
        // 内容为空时不生成
        if (TextUtils.isEmpty(url)) {
            // Empty content yields null, and so does a WriterException below, so callers must
            // handle a null bitmap.
            return null
        }
        try {
            val hst = Hashtable<EncodeHintType, String>()
            // 字符转码格式设置
            if (!TextUtils.isEmpty("utf-8")) {
                hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            }
            // 容错率设置
            if (!TextUtils.isEmpty("H")) {
                hst[EncodeHintType.ERROR_CORRECTION] = "H"
            }
            // 空白边距设置
            if (!TextUtils.isEmpty("0")) {
                hst[EncodeHintType.MARGIN] = "0"
            }
            // 生成二维矩阵,编码时指定大小
            val matrix =
                QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst)

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            val pixels = IntArray(QR_WIDTH * QR_HEIGHT)
            // Fills the pixels row by row: pixel (x, y) lands at y * 300 + x, so x 5, y 2 goes to
            // index 605. Set bits become #222222 and unset bits become white.
            for (y in 0 until QR_HEIGHT) {
                for (x in 0 until QR_WIDTH) {
                    if (matrix[x, y]) {
                        pixels[y * QR_WIDTH + x] = codeColor
                    } else {
                        pixels[y * QR_WIDTH + x] = codeFallColor
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT)
        } catch (e: WriterException) {
        }
        return bitmap
    }

    /*
    *  订单开票
      @orderIds 订单id
    * */
    @JvmStatic
    fun requestInvoicing(
        activity: FragmentActivity,
        orderIds: ArrayList<String>, onHttpListener: OnAppListener.OnHttpListener
    ) {
        val post = OrderInvoPost()
        // Order ids are sent as the order_ids field of the JSON body.
        post.order_ids = orderIds
        val json = JSONTools.toJSON(post)
        val url = "https://www.shop.example/api/user/invoicing_order"
        OKHttp.post(json, url, object : StringCallBack<HttpRoot<Any>>(activity) {
            override fun onSuccessPerfect(response: Response<HttpRoot<Any>>) {
                // The listener gets 100 on full success and 101 otherwise. A non-success reply
                // passes the server's message, and a request error passes a fixed network message.
                onHttpListener.onCallback(100, "")
            }

            override fun onSuccessOther(response: Response<HttpRoot<Any>>) {
                onHttpListener.onCallback(101, response.body().message)
            }

            override fun onError(response: Response<HttpRoot<Any>>) {
                onHttpListener.onCallback(101, "申请失败,请检查网络是否通畅")
            }
        })
    }

    @JvmStatic
    fun checkLoginOrRedirect(context: Context): Boolean {
        // True means the user was not logged in and the login screen was started, so callers
        // should stop; false means they may go on.
        if (!SessionUtils.isLoggedIn()) {
            LoginActivity.start(context, 0)
            return true
        }
        return false
    }

    @JvmStatic
    fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        // Stays true only if no permission returns -1. The first -1 stops the loop and gives
        // false, and an empty array gives true.
        var deny = true
        for (per in permissions) {
            val granted = androidx.core.content.ContextCompat.checkSelfPermission(context, per)
            if (granted == -1) {
                deny = false
                break
            }
        }
        return deny
    }

    @JvmStatic
    fun setIconText(view: TextView, text: String, imageRes: Int) {
        // The six characters of "[icon]" match the span range 0 to 6 below, so changing the prefix
        // needs a matching change there.
        val value = "[icon] $text"
        val spannable = SpannableString(value)
        val context = MyApp.appContext
        val bitmap = BitmapFactory.decodeResource(
            context.resources,
            imageRes
        )
        val width = bitmap.width
        val height = bitmap.height
        val newWidth = AppUtils.pxFromDp(28f).toFloat()
        val newHeight = AppUtils.pxFromDp(16f).toFloat()
        // Each scale factor is target size over source size. For example, a 112 x 64 source with
        // targets of 56 x 32 gives 0.5 on each axis; the two factors differ when the source ratio
        // is not 28:16.
        val scaleWidth = newWidth / width
        val scaleHeight = newHeight / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        val span = CenterImageSpan(context, resizedBitmap)
        spannable.setSpan(span, 0, 6, 17)
        view.text = spannable
    }


    @JvmStatic
    fun bindTextChangeListeners(editText: EditText) {
        // Nothing here keeps a reference; the holder reaches the field only through the listener's
        // watchers list.
        val keyboardVisibilityListener = KeyboardVisibilityListener(editText)
        val textWatcher = EditTextHolder(editText)
        keyboardVisibilityListener.watchers.add(textWatcher)
    }

    /*
    * 充值支付
    *
    * */

    @JvmStatic
    fun rechargePay(
        activity: Activity,
        orderNo: String,
        orderName: String,
        amount: Double,
        payList: List<*>
    ) {
        val loadingView = LoadingView(activity)
        // The loader is dismissed on both outcomes of the request, in onSuccess and in onFailed.
        loadingView.show()
        CommonApi.buildRechargePayState().submit(object : RequestBack<ResponseData<JSONObject>>() {
            override fun onStart() {}

            override fun onSuccess(response: ResponseData<JSONObject>) {
                loadingView.dismiss()
                // A missing content or accNo gives 0, and then nothing further happens; only a
                // positive accNo moves on to the pay list with type 4.
                val accNo = response.content?.getIntValue("accNo") ?: 0
                if (accNo > 0) {
                    ShopUtils.loadPayList(
                        activity,
                        4,
                        orderNo,
                        orderName,
                        amount,
                        payList
                    )
                }
            }

            override fun onFailed(err: ERR) {
                loadingView.dismiss()
            }
        })
    }

    @JvmStatic
    fun loadPayList(
        activity: Activity,
        type: Int,
        orderNo: String,
        orderName: String,
        amount: Double,
        payList: List<*>
    ) {
        val loadingView = LoadingView(activity)
        loadingView.show()
        val url = "https://www.shop.example/api/pay/list"
        OKHttp.get(
            url,
            object : StringCallBack<HttpRoot<JSONObject>>(activity) {
                override fun onSuccessPerfect(response: Response<HttpRoot<JSONObject>>) {
                    // The methods come from the response's payList array, and the dialog always
                    // opens with payType 0. When g_2.B returns true for that array, nothing is
                    // shown.
                    val data = response.body().content?.getJSONArray("payList")
                    if (!kotlin.jvm.internal.g_2.B(data)) {
                        showPayTypeDialog(activity, type, orderNo, orderName, amount, data!!, 0)
                    }
                }

                override fun onFinish() {
                    // onFinish dismisses the loader whatever the outcome; the isShowing check
                    // skips a loader that is already closed.
                    if (loadingView.isShowing) {
                        loadingView.dismiss()
                    }
                }
            })
    }

    /*
    * 设置价格的格式
    *
    * */
    @JvmStatic
    fun trimNumber(thing: Double): String {
        var parameter = "" + thing
        // Trailing zeros are stripped only when a dot appears after the first character, so 2.0
        // becomes "2" and 100.0 becomes "100", while integer text keeps its zeros. Exponent forms
        // such as "1.0E7" have no trailing zeros and are left as they are.
        if (parameter.indexOf(".") > 0) {
            parameter = parameter.replace("0+?$".toRegex(), "")//去掉多余的0
            parameter = parameter.replace("[.]$".toRegex(), "")//如果最后一位是.则去掉
        }
        var result = parameter
        if (TextUtils.isEmpty(parameter)) {
            result = "0"
        }
        return result
    }

    /*
* 设置价格的格式
*
* */
    @JvmStatic
    fun trimTrailingZeros(parameter: String): String {
        var parameter = parameter
        // Does the same stripping as trimNumber but on text: "3.500" becomes "3.5" and "12."
        // becomes "12". A leading dot, as in ".5", is left untouched, and an empty input returns
        // "0".
        if (parameter.indexOf(".") > 0) {
            parameter = parameter.replace("0+?$".toRegex(), "")//去掉多余的0
            parameter = parameter.replace("[.]$".toRegex(), "")//如果最后一位是.则去掉
        }
        var result = parameter
        result = if (TextUtils.isEmpty(parameter)) {
            "0"
        } else {
            parameter
        }
        return result
    }

    /**
     * 截屏
     */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        // The view must be laid out first, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        // Painting the background, or white when there is none, before the view keeps transparent
        // areas from staying transparent in the bitmap.
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }


}
