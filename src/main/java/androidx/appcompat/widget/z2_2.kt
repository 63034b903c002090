/*
 * Shares one TextWatcher class among several screens. The Int given at construction picks what
 * afterTextChanged does. The Any target is cast to the type that branch expects, then read or
 * updated from the edited text. Modes 0 and 1 do nothing, and beforeTextChanged and onTextChanged
 * do nothing in any mode. In modes 2 to 5 the cast sits outside any try, so pairing a mode with
 * the wrong target throws ClassCastException on the first edit; only the catch-all branch swallows
 * that.
 */
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.device.ActionRunnable
import com.google.android.material.textfield.TextInputLayout
import com.ralvotro.angpai.main.page_home.combination.ComAddPop
import com.ralvotro.angpai.main.page_home.live_2026.pop.Live06GoodsAddPop
import com.ralvotro.angpai.main.page_min.recharge.RechargeActivity
import com.ralvotro.angpai.main_ywy.page_ywymy.signa.SignatureActivity
import com.ralvotro.angpai.tools.ShopUtils
import toast.ToastUtils

class z2_2(@JvmField val b_3: Any, @JvmField val a: Int) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (a) {
            0, 1 -> {}
            2 -> {
                val layout = b_3 as TextInputLayout
                // Label, counter and placeholder are refreshed for the new text through the
                // layout's public setters, which re-run its own updates.
                layout.refreshDrawableState()
                if (layout.isCounterEnabled) layout.counterMaxLength = layout.counterMaxLength
                if (layout.placeholderText != null) layout.placeholderText = layout.placeholderText
            }
            3 -> {
                val t = b_3 as ComAddPop
                var q = 1.toDouble()
                // Blank or non-numeric quantity keeps the default of 1, so the total then equals
                // one unit's price; e.g. "3" with price 2.5 calls multiply(3.0, 2.5).
                try { q = t.num.text.toString().trim { it <= ' ' }.toDouble() } catch (e: Exception) {}
                try {
                    // Any failure here, such as a price that isn't a number, leaves tv_price
                    // showing its previous text.
                    val price = ToastUtils.multiply(q, t.bean.price.toDouble())
                    t.tv_price.setText(ShopUtils.trimTrailingZeros("" + price))
                } catch (e: Exception) {}
            }
            4 -> {
                val t = b_3 as Live06GoodsAddPop
                // While updatingCount is true the edit is not copied into count, so code that
                // raises that flag before setting the text itself doesn't have the change written
                // back.
                if (!t.updatingCount) {
                    // Empty or unparsable text falls back to t_2.s(goods) instead of keeping the
                    // old count.
                    t.count = if (TextUtils.isEmpty(editable)) kotlin.jvm.internal.t_2.s(t.goods) else try {
                        editable.toString().toDouble()
                    } catch (e: Exception) {
                        kotlin.jvm.internal.t_2.s(t.goods)
                    }
                }
            }
            5 -> {
                val t = b_3 as RechargeActivity
                // Each edit cancels the task posted by the previous edit and posts a fresh one 700
                // ms out, so edits at 0, 300 and 500 ms yield a single run at 1200 ms.
                t.pendingTask?.let { t.handler.removeCallbacks(it) }
                val r = ActionRunnable(this, 15)
                t.pendingTask = r
                t.handler.postDelayed(r, 700L)
            }
            else -> {
                // Every mode other than 0 to 5 lands here. The counter shows the length over 30,
                // e.g. 12 characters gives 12/30; a null editable or a target of another type is
                // swallowed by the catch.
                try { (b_3 as SignatureActivity).countText.setText("${editable!!.length}/30") } catch (e: Exception) {}
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (a) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (a) {
            else -> {}
        }
    }

    private fun a(editable: Editable) {}
    private fun b(editable: Editable) {}

    private fun c(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun d(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun e(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun f(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun g(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun h(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun i(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun j(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun k(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun l(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun m(start: Int, before: Int, count: Int, text: CharSequence) {}
    private fun n(start: Int, before: Int, count: Int, text: CharSequence) {}

}
