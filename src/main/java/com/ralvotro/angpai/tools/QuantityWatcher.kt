/*
 * Turns edits to a quantity field into a recalculated amount for one good. The constructor
 * attaches the watcher to editText. afterTextChanged debounces non-blank input by reposting
 * delayedTask 500 ms later with the text as its payload. applyQuantity then reads the payload as a
 * number, stops at goods with zero stock, and writes the formatted amount back into the field. It
 * also refreshes the optional promotion label and minimum-purchase toast from popAddBean, and
 * reports the amount to the view-change listener. promotionView and popAddBean must be set before
 * applyQuantity runs for the promotion parts to take effect.
 */
package com.ralvotro.angpai.tools

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.goods.IGood
import app.permission.DeferredTask
import toast.ToastUtils

class QuantityWatcher(
    @JvmField val context: Context,
    @JvmField val editText: EditText,
    @JvmField val good: IGood
) :
    TextWatcher {

    /**
     * Optional label for the purchase-limit text; when it is null, applyQuantity skips the label
     * but still runs the minimum-purchase check.
     */
    @JvmField
    var promotionView: TextView? = null
    @JvmField
    var popAddBean: PopAddBean? = null

    /**
     * Holds the last amount taken from the price info; it is also the value compared against the
     * minimum purchase quantity.
     */
    @JvmField
    var computedPrice = 0.0
    @JvmField
    var viewChangeListener: OnAppListener.OnViewChangeListener? = null
    /**
     * Created with no Looper argument, so it binds to the thread that builds the watcher; build it
     * on the main thread so the delayed task runs there.
     */
    @JvmField
    val handler = Handler()
    @JvmField
    val delayedTask = DeferredTask(this, 5)

    init {
        // Registering here means every instance starts listening as soon as it is built; the only
        // removals shown are the short detaches around setText.
        this.editText.addTextChangedListener(this)
    }

    /*
    * 延迟计算数量
    *
    * */
    fun applyQuantity(payload: String) {
        val edt: EditText = editText
        var number = 1.0
        try {
            // Unparseable text such as "abc" leaves number at 1.0 instead of failing.
            number = payload.toDouble()
        } catch (e: Exception) {
        }
        //判断库存
        if (good.getStockNum() == 0.0) {
            val newValue = "0"
            // Detaching before setText stops this write from firing afterTextChanged and
            // scheduling another run; the same pattern surrounds the second write below.
            edt.removeTextChangedListener(this)
            edt.setText(ShopUtils.trimTrailingZeros(newValue))
            edt.addTextChangedListener(this)
            CmToast.showLong(context, "暂无库存")
            // Returns before the listener callback, so no amount is reported for an out-of-stock
            // good.
            return
        }
        //获取价格信息
        val priceInfo = kotlin.jvm.internal.t_2.k(good, number)
        // The amount is kept for the minimum-purchase check below, and its trimmed form is what
        // gets written back into the field.
        computedPrice = priceInfo.amount
        var calPrice: String = ShopUtils.trimNumber(computedPrice)
        //刷新页面显示
        edt.removeTextChangedListener(this)
        edt.setText(ShopUtils.trimTrailingZeros(calPrice))
        edt.addTextChangedListener(this)
        com.fuiou.pay.lib.bank.activity.a_2.t(edt)
        val reg = popAddBean
        if (reg != null) {
            val view = promotionView
            if (view != null) {
                var limitNum = ""

                // Parts are appended in a fixed order (new-user, flash, special) and joined with "
                // / ". For example, promotionMaximumNew 2 and promotionMaximum 5 give
                // "新人限购2,超出部分按特价计算 / 特价限购5,超出部分按原价计算". The new-user tail names the special price
                // only when a special limit also exists.
                if (reg.promotionMaximumNew > 0) {
                    limitNum =
                        if (reg.promotionMaximum > 0) "新人限购" + kotlin.run {
                            ShopUtils.trimNumber(
                                reg.promotionMaximumNew
                            )
                        } + ",超出部分按特价计算" else "新人限购" + kotlin.run {
                            ShopUtils.trimNumber(
                                reg.promotionMaximumNew
                            )
                        } + ",超出部分按原价计算"
                }
                if (reg.promotionMaximumFlash > 0) {
                    limitNum =
                        if (TextUtils.isEmpty(limitNum)) {
                            kotlin.run {
                                "秒杀限购" + ShopUtils.trimNumber(
                                    reg.promotionMaximumFlash
                                ) + ",超出部分按原价计算"
                            }
                        } else {
                            kotlin.run {
                                "$limitNum / " + "秒杀限购" + ShopUtils.trimNumber(reg.promotionMaximumFlash) + ",超出部分按原价计算"
                            }
                        }
                }
                if (reg.promotionMaximum > 0) {
                    limitNum =
                        if (TextUtils.isEmpty(limitNum)) {
                            kotlin.run {
                                "特价限购" + ShopUtils.trimNumber(reg.promotionMaximum) + ",超出部分按原价计算"
                            }
                        } else {
                            kotlin.run {
                                "$limitNum / 特价限购" + ShopUtils.trimNumber(reg.promotionMaximum) + ",超出部分按原价计算"
                            }
                        }
                }
                // Falls back to the promotionInfo total limit only when none of the three limits
                // produced text.
                if (TextUtils.isEmpty(limitNum)) {
                    if (reg.promotionInfo != null && reg.promotionInfo.getXg_number_total() > 0) {
                        limitNum =
                            kotlin.run {
                                "特价限购" + ShopUtils.trimNumber(reg.promotionInfo.getXg_number_total())
                            }
                        limitNum += ",超出部分按原价计算"
                    }
                }
                view.text = limitNum
                // An empty result hides the label so no blank row is left.
                view.visibility = if (TextUtils.isEmpty(limitNum)) View.GONE else View.VISIBLE
            }
            //起购、少于起订数量将按原价计算
            val info = reg.promotionInfo
            // Warns when the computed amount is positive but below the minimum order quantity, for
            // example an amount of 2 with qg_number 5. An amount of 0 never triggers it.
            if (info != null && info.getQg_number() > 0
                && computedPrice > 0
                && computedPrice < info.getQg_number()
            ) {
                ToastUtils.show(
                    "起购" + kotlin.run {
                        ShopUtils.trimNumber(
                            reg.promotionInfo.getQg_number()
                        )
                    } + "、少于起订数量将按原价计算"
                )
            }
        }
        (if (viewChangeListener != null) viewChangeListener else NullViewChangeListener())!!.onCallback(
            100,
            priceInfo.amount
        )

    }


    /*
    * 输入监听
    *
    * */
    override fun beforeTextChanged(charSequence: CharSequence, s: Int, i: Int, i1: Int) {}

    override fun onTextChanged(charSequence: CharSequence, s: Int, i: Int, i1: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // Blank or whitespace-only text schedules nothing, so clearing the field keeps the
        // previous amount.
        if (editable.toString().trim { it <= ' ' }.isNotEmpty()) {
            val payload = editable.toString()
            // Cancelling before reposting debounces the input: when edits arrive within 500 ms of
            // each other, only the last payload reaches the task.
            handler.removeCallbacks(delayedTask)
            delayedTask.payload = payload
            handler.postDelayed(delayedTask, 500)
        }
    }

    /*
    *  设置监听
    * */
    fun setOnViewChangeListener(listener: OnAppListener.OnViewChangeListener?) {
        viewChangeListener = listener
    }

}
