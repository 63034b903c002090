/*
 * Lets one class serve as many unrelated callbacks: the kind fixed at construction picks the
 * branch in methods that switch on it, and target holds the object each method acts on, cast to
 * the type that method expects. The one-int constructor with kind 17 makes target a
 * string-to-string HashMap that the option methods parse into, read, rewrite and copy. Kind 5
 * holds a content provider client that is queried and then released. A method called on an
 * instance whose target has another type fails with ClassCastException.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment

import android.animation.ObjectAnimator
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import app.timer.TickListener

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.DrawerLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.AppManager
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedLuckPop
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener
import com.ralvotro.angpai.manage.DownloadDialogState
import com.ralvotro.angpai.manage.VersionCallback
import com.ralvotro.angpai.manage.VersionManager
import com.ralvotro.angpai.module.order.fragment.OrderGroupFragment
import com.ralvotro.angpai.tools.auto_re.LooperLinearLayoutManager
import com.ralvotro.angpai.tools.PaymentHelper
import com.ralvotro.angpai.ui.activits.DiaLogActivtiy

import java.io.File
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import monitor.CpuMonitor

import org.json.JSONObject

class AnimationBuilder : OnLoadMoreListener, OnRefreshLoadMoreListener, VersionCallback,
    TickListener, kc.c_2, AccessibilityViewCommand {
    /**
     * Fixed at construction; onLoadMore, clone and toString branch on it, and only the one-int
     * constructor gives target a default (for 17 or 25).
     */
    @JvmField
    val kind: Int
    /**
     * Null unless a constructor sets it, so methods that cast it to a non-null type fail on an
     * instance built without one.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind; flag is not read and target stays null.
     */
    constructor(field: Int, flag: Boolean) {
        kind = field
    }

    /**
     * Kinds 17 and 25 get a fresh container.
     */
    constructor(field: Int) {
        kind = field
        when (kind) {
            17 -> target = HashMap<String?, String?>()
            25 -> target = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Nothing checks that the object matches the kind, so the caller must pair them correctly.
     */
    constructor(`object`: Any?, field: Int) {
        kind = field
        target = `object`
    }

    /**
     * Kind 24 keeps an EmojiTextViewHelper for the given TextView as target.
     */
    constructor(view: TextView) {
        kind = 24
        target = EmojiTextViewHelper(view)
    }

    /**
     * Kind 5 holds an unstable client for the provider behind uri, which is null when no provider
     * matches; o queries it and close releases it.
     */
    constructor(context: Context, uri: Uri) {
        kind = 5
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Kind 0 asks an AssetsListFragment to load more; every other kind treats target as an
     * OrderGroupFragment and advances its page by one before calling loadOrders, so page 2 becomes
     * 3.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            0 -> (target as AssetsListFragment).loadData()
            else -> {
                (target as OrderGroupFragment).page++
                (target as OrderGroupFragment).loadOrders()
            }
        }
    }

    /**
     * Ignores kind: it always treats target as an OrderGroupFragment, undoing the increments from
     * onLoadMore by setting page back to 0 before reloading.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (target as OrderGroupFragment).page = 0
        (target as OrderGroupFragment).loadOrders()
    }

    /**
     * Only kind 17 can be cloned, through copy, which returns a builder with its own map.
     */
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (kind) {
            17 -> return copy()
            // this class is not Cloneable, so the default clone always fails
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Kind 17 prints the map as comma-joined key=value pairs in HashMap order, so a map holding
     * a=1 and b=2 gives a=1,b=2; an empty map gives an empty string, and null keys or values print
     * as null.
     */
    override fun toString(): String {
        when (kind) {
            17 -> {
                val buffer = StringBuffer()
                for (entry in (target as HashMap<String?, String?>).entries) {
                    buffer.append(entry.key).append("=").append(entry.value).append(",")
                }
                // Drops the trailing comma after the last pair; the check keeps an empty buffer
                // untouched.
                if (buffer.isNotEmpty()) {
                    buffer.deleteCharAt(buffer.length - 1)
                }
                return buffer.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Chooses the countdown image from the time left: above 2000 ms shows s3, above 1000 shows s2
     * and above 100 shows s1, so 1500 ms shows s2. At 100 ms or less nothing changes, and the last
     * image stays until onFinish hides it.
     */
    override fun onTick(secondInMillis: Long) {
        if (secondInMillis>2000){
            (target as RedLuckPop).countdownView!!.visibility = View.VISIBLE
            (target as RedLuckPop).countdownView!!.setImageResource(R.drawable.icon_redy_s3)
        }else if (secondInMillis > 1000) {
            (target as RedLuckPop).countdownView!!.visibility = View.VISIBLE
            (target as RedLuckPop).countdownView!!.setImageResource(R.drawable.icon_redy_s2)
        } else if (secondInMillis > 100) {
            (target as RedLuckPop).countdownView!!.visibility = View.VISIBLE
            (target as RedLuckPop).countdownView!!.setImageResource(R.drawable.icon_redy_s1)
        }
    }

    /**
     * Hides the countdown and stops the interval timer. If redBean has nonzero timing fields and
     * the g_2.B check on redId is false, the interval timer restarts over redAllTime with the
     * round count reset. After that, a one-second timer is started over the same total.
     */
    override fun onFinish() {
        (target as RedLuckPop).intervalTimer?.cancel()
        (target as RedLuckPop).countdownView!!.visibility = View.GONE
        try {
            // Null or zero timing values mean no further rounds, so the interval timer is only
            // cancelled.
            if ((target as RedLuckPop).redBean==null ||(target as RedLuckPop).redBean.duration_time==0 || (target as RedLuckPop).redBean.redJianGe == 0L) {
                (target as RedLuckPop).intervalTimer?.cancel()
            }else{
                if (!kotlin.jvm.internal.g_2.B((target as RedLuckPop).redId)) {
                    // The timer is created only when missing, so an existing one is reused.
                    if ((target as RedLuckPop).intervalTimer == null) (target as RedLuckPop).intervalTimer = DownloadCallback()
                    (target as RedLuckPop).roundCount = 0
                    LogUtils.e("${(target as RedLuckPop).redBean.redAllTime} " + " / " + " ${(target as RedLuckPop).redBean.redJianGe}")
                    (target as RedLuckPop).intervalTimer.start((target as RedLuckPop).redBean.getRedAllTime(), (target as RedLuckPop).redBean.getRedJianGe(),
                        MarqueeItemClickListener(target as RedLuckPop,28)
                    )
                }
            }
        }catch (e:Exception){
            // A failure while restarting the interval timer is only logged; the one-second timer
            // below still starts.
            LogUtils.e(e)
        }
        // Without redBean there is no total time, so the one-second timer is not started.
        if ((target as RedLuckPop).redBean == null) return
        if ((target as RedLuckPop).secondTimer == null) (target as RedLuckPop).secondTimer = DownloadCallback()
        // Whole seconds in a one-element array, a mutable holder handed to the tick callback; a
        // redAllTime of 5000 ms starts it at 5.
        val tempLong = intArrayOf(((target as RedLuckPop).redBean.getRedAllTime()/1000).toInt())
        (target as RedLuckPop).secondTimer.start((target as RedLuckPop).redBean.getRedAllTime(), 1000, q8.a_2(target as RedLuckPop,16,tempLong,false))
    }

    /**
     * Returns true only after drawer.closeDrawer(v), when v is open and its lock mode is not
     * LOCK_MODE_LOCKED_OPEN.
     */
    override fun perform(v: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val drawer = target as DrawerLayout
        if (drawer.isDrawerOpen(v) && drawer.getDrawerLockMode(v) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer.closeDrawer(v)
            return true
        }
        return false
    }

    /**
     * Logs the name of a profile-install result code and stores the code as the result of the
     * ProfileInstallReceiver in target. Codes 6, 7 and 8 are logged as errors with data as the
     * cause, so for them data must be a Throwable or null. Unlisted codes such as 9 log an empty
     * message.
     */
    fun a(code: Int, data: Serializable?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Logs a fixed diagnostic only; it neither reads nor changes target.
     */
    fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Starts DiaLogActivtiy from the Context in target only when an update state exists, the
     * dialog state is checked and that activity is not already current, so no second copy is
     * stacked.
     */
    override fun onResult2(d2: DownloadDialogState) {
        if(VersionManager.instance.updateState!=null && d2.checked){
            if (AppManager.getInstance().currentActivity !is DiaLogActivtiy){
                (target as Context).startActivity(Intent(target as Context, DiaLogActivtiy::class.java))
            }
        }
    }

    override fun onFail(err: String?) {

    }
    companion object {
        @JvmField
        var instance: AnimationBuilder? = null
    }

    /**
     * These three methods report no node found and no action handled.
     */
    fun findNodeInfo(id: Int): AccessibilityNodeInfoCompat? = null

    fun findFocusedNode(focus: Int): AccessibilityNodeInfoCompat? = null

    fun performNodeAction(id: Int, action: Int, bundle: Bundle?) = false

    /**
     * Handles a payment reply for the PaymentHelper in target. An empty reply, unparsable text, or
     * a reply that DownloadCallback.isSuccess rejects shows a failure. Otherwise the app route is
     * tried first, and the H5 route is used only when the app route is off.
     */
    fun k(result: String?){
        val helper = target as PaymentHelper
        if (TextUtils.isEmpty(result)) {
            PaymentHelper.showPayResult("-1", "支付失败，请重试。参考码：SDKWL1")
        } else {
            try {
                val obj = JSONObject(result!!)
                // A rejected reply shows its own ERRCODE and ERRMSG; a missing one throws and
                // falls to the generic failure.
                if (!DownloadCallback.isSuccess(obj)) {
                    val ERRMSG = obj.getString("ERRMSG")
                    PaymentHelper.showPayResult(obj.getString("ERRCODE"), ERRMSG)
                    return
                }
                // APPURL and H5URL must both be present with an enable flag even though only one
                // is used; a missing one throws JSONException and leads to the generic failure.
                val APPURL = obj.getJSONObject("APPURL")
                val APPenable = APPURL.getBoolean("enable")
                val H5URL = obj.getJSONObject("H5URL")
                val H5enable = H5URL.getBoolean("enable")
                // An enabled app route wins: an empty CCBMB shows a failure, any other value opens
                // the payment app, and the H5 fields are never read.
                if (APPenable) {
                    val CCBMB = APPURL.getString("CCBMB")
                    if (TextUtils.isEmpty(CCBMB)) {
                        PaymentHelper.showPayResult("-1", "支付失败，请重试。")
                    } else {
                        helper.openPaymentApp(CCBMB)
                    }
                    return
                } else if (!H5enable) {
                    PaymentHelper.showPayResult("-1", "暂不支持APP和H5支付方式。")
                    return
                }
                // An empty H5PAY shows a failure; a missing key throws into the catch below.
                val paymentUrl = obj.getString("H5PAY")
                if (TextUtils.isEmpty(paymentUrl)) {
                    PaymentHelper.showPayResult("-1", "支付失败，请重试。")
                    return
                }

            } catch (e: Exception) {
                PaymentHelper.showPayResult("-1", "支付失败，请重试。参考码：SDKWL1")
                return
            }
            // Kept outside the parsing try, so a failure while starting H5 payment is swallowed
            // instead of shown as a payment failure.
            try {
                PaymentHelper.startH5Pay()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Decorated left edge minus the left margin, so 40 with a margin of 8 gives 32; view must be
     * non-null and carry RecyclerView.LayoutParams.
     */
    fun b(view: View?)=
        (target as LooperLinearLayoutManager).getDecoratedLeft(view!!)-((view!!.layoutParams) as RecyclerView.LayoutParams).leftMargin

    /**
     * Decorated right edge plus the right margin, so 200 with a margin of 8 gives 208.
     */
    fun h(view: View?)=
        (target as LooperLinearLayoutManager).getDecoratedRight(view!!)+((view!!.layoutParams) as RecyclerView.LayoutParams).rightMargin

    fun d()=(target as LooperLinearLayoutManager).paddingLeft
    /**
     * Width minus right padding, so 1080 - 16 gives 1064; with d this bounds the content area in
     * the same coordinates as b and h.
     */
    fun e()=(target as LooperLinearLayoutManager).width-(target as LooperLinearLayoutManager).paddingRight
    fun g(i: Int)=(target as LooperLinearLayoutManager).getChildAt(i)
    /**
     * For a height of 600 the panel is shown and slides to translationY -600 over 150 ms. For 0
     * the test 0 > 0 fails, so focus is cleared and the panel goes back to 0 and is hidden.
     */
    fun l(keyboardHeight: Int) {
        val threshold = keyboardHeight / 3
        if (keyboardHeight > threshold) {// 键盘高度大于阈值，显示文本框
            (target as HorizontalPlayActivity).inputLayout.visibility = View.VISIBLE
            val animator=ObjectAnimator.ofFloat((target as HorizontalPlayActivity).inputLayout, "translationY", 0f, -keyboardHeight.toFloat())
            animator.duration=150
            animator.start()
        } else {
            // 键盘关闭，状态恢复重置
            (target as HorizontalPlayActivity).inputView.clearFocus()
            (target as HorizontalPlayActivity).inputLayout.translationY=0f
            (target as HorizontalPlayActivity).inputLayout.visibility=View.GONE
        }
    }

    /**
     * Parses value and stores parsed / b in the CpuMonitor's a, first filling b with a core count
     * when b is 0 or less; 80 with 4 cores stores 20. A null or non-numeric value leaves a
     * unchanged.
     */
    override fun a(value: String?) {
        val ds=(target as CpuMonitor)
        try {
            val parsed = value!!.toFloat()
            // The count is taken only while b is not positive, so later calls reuse the cached
            // value.
            if (ds.b <= 0) {
                // Stays 1 when listing throws or returns null.
                var count = 1
                try {
                    val cpuDevices =
                        File("/sys/devices/system/cpu/")
                    val files: Array<File>? = cpuDevices.listFiles(kc.a_2(0))
                    if (files != null) count = files.size
                } catch (e: Exception) {
                }
                ds.b = count
            }
            // spread the parsed value over the CPU core count
            ds.a = parsed * 1.0f / ds.b
        } catch (e: java.lang.Exception) {
        }
    }

    // Replaces commas, line breaks and spaces in every value with "|"
    fun normalizeValues() {
        for (entry in (target as HashMap<String?, String?>).entries) {
            val value = entry.value
            // Empty values become null instead of "|"-free empty text; setValue rewrites each
            // entry in place, which is allowed during iteration.
            entry.setValue(if (TextUtils.isEmpty(value)) null else value!!.replace("[,\n ]".toRegex(), "|"))
        }
    }

    // Parses comma-separated key=value pairs into the map
    fun parseOptions(options: String?) {
        if (!TextUtils.isEmpty(options)) {
            for (pair in options!!.split(",")) {
                // Only the first = splits a pair, so a=b=c stores a with b=c, and a= stores an
                // empty value; "=2" and "y" are skipped. Later duplicates overwrite earlier ones.
                var index = pair.indexOf("=")
                if (index > 0 && index < pair.length) {
                    val key = pair.substring(0, index)
                    index++
                    val value = pair.substring(index)
                    (target as HashMap<String?, String?>).put(key, value)
                }
            }
        }
    }

    /**
     * Returns defaultValue when the key is absent or its text is not an integer: "12" gives 12,
     * but "1.5" gives the default.
     */
    fun getInt(key: String?, defaultValue: Int): Int {
        var `val` = defaultValue
        val valueStr=(target as HashMap<String?, String?>).get(key)
        if (valueStr != null) {
            try {
                `val` = valueStr.toInt()
            } catch (ex: java.lang.Exception) {
            }
        }
        return `val`
    }

    fun getString(key: String?): String? {
        return (target as HashMap<String?, String?>).get(key)
    }

    /**
     * A key mapped to null gives defaultVal, the same as a missing key.
     */
    fun getString(key: String?, defaultVal: String?): String? {
        val `val`=(target as HashMap<String?, String?>).get(key)
        return if (`val` != null) `val` else defaultVal
    }

    /**
     * Overwrites this map's value for key; an empty or missing source value changes nothing,
     * because putValue skips it.
     */
    fun copyValueFrom(baseOpts: AnimationBuilder?, key: String?) {
        if (baseOpts == null) {
            return
        }
        putValue(key, baseOpts.getString(key), true)
    }

    /**
     * Stores only non-empty keys and values; without force, an existing key keeps its value even
     * when that value is null.
     */
    fun putValue(key: String?, `val`: String?, force: Boolean) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(`val`)) {
            if (force || !(target as HashMap<String?, String?>).containsKey(key)) {
                (target as HashMap<String?, String?>).put(key, `val`)
            }
        }
    }

    // Moves the value of each group's first key to all following keys of that group
    fun renameKeys(keysMap: Array<Array<String>>?) {
        if (keysMap == null) {
            return
        }
        for (keys in keysMap) {
            // With old=1, the group [old, a, b] removes old and sets a=1 and b=1; a one-key group
            // only removes its key.
            if ((target as HashMap<String?, String?>).containsKey(keys[0])) {
                val `val`=(target as HashMap<String?, String?>).get(keys[0])
                (target as HashMap<String?, String?>).remove(keys[0])
                for (i in 1 until keys.size) {
                    (target as HashMap<String?, String?>).put(keys[i], `val`)
                }
            }
        }
    }

    /**
     * Only the exact texts true, 1, false and 0 are recognised; TRUE or yes returns defaultVal.
     */
    fun getBoolean(key: String?, defaultVal: Boolean): Boolean {
        var `val` = defaultVal
        val value = (target as HashMap<String?, String?>).get(key)
        if (value != null) {
            if (value == "true" || value == "1") {
                `val` = true
            } else if (value == "false" || value == "0") {
                `val` = false
            }
        }
        return `val`
    }

    /**
     * The new kind 17 builder gets a cloned map, so later puts, removes or value rewrites on
     * either one leave the other unchanged.
     */
    fun copy(): AnimationBuilder {
        val clone = AnimationBuilder(17)
        clone.target = (target as HashMap<String?, String?>).clone()
        return clone
    }

    /**
     * Releases the client from the kind 5 constructor; a null client, as when no provider matched,
     * is skipped.
     */
    fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Queries with the fixed selection "query = ?", whose argument comes from the selection array;
     * uri must be non-null. Returns null when there is no client or the remote call throws
     * RemoteException.
     */
    fun o(uri: Uri?, projection: Array<out String>?, selection: Array<out String>?): Cursor? {
        val provider = target as ContentProviderClient? ?: return null

        return try {
            provider.query(uri!!, projection, "query = ?", selection, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }
    /**
     * Shows the same generic payment failure as an empty reply in k, whatever the exception.
     */
    fun s(e: Exception?) {
        PaymentHelper.showPayResult("-1", "支付失败，请重试。参考码：SDKWL1")
    }

}
