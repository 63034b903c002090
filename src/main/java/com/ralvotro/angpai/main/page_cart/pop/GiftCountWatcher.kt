/*
 * Text watcher on a gift quantity field. It records the text before each edit, then parses the new
 * count and checks it, together with the other selected gifts, against the popup bean's
 * max_threshold. An over-limit edit is undone by restoring the previous text, and an accepted one
 * writes the count and selection flag back into the gift bean. The host adapter's data must be the
 * CartZhmzJtiPop.
 */
package com.ralvotro.angpai.main.page_cart.pop

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.ralvotro.angpai.bean.place_bean.GiftMzList
import com.ralvotro.angpai.tools.NumberEditText
import toast.ToastUtils

/**
 * 赠品数量监听器
 */
class GiftCountWatcher(
    val host: CartGiftStageAdapter,
    val gift: GiftMzList,
    val editText: NumberEditText,
    val hintView: TextView
) : TextWatcher {
    var lastText = ""
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // Saved so that an over-limit entry can be reverted to exactly what the field held before
        // the edit.
        lastText = charSequence.toString()
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {
        val s = editable.toString()
        val empty = TextUtils.isEmpty(s)
        // Clearing the field deselects the gift and sets its count to 0 without running the limit
        // check.
        if (empty) {
            gift.check_number = 0
            gift.select = 0
            return
        }
        var number = 0
        try {
            number = s.toInt()
        } catch (e: Exception) {
            return
        }
        val pop = host.data as CartZhmzJtiPop
        var allCount = 0.0
        if (!pop.bean.gift.isNullOrEmpty()) {
            for (gift in pop.bean.gift) {
                // This gift is skipped here because its stored count is replaced by the newly
                // typed number below.
                if (gift
                    !== this.gift && gift.select == 1
                ) {
                    allCount = ToastUtils.add(allCount, ToastUtils.multiply(gift.check_number, gift.threshold))
                }
            }
        }
        //自己
        allCount = ToastUtils.add(allCount, ToastUtils.multiply(number, gift.threshold))
        if (allCount > pop.bean.max_threshold) {
            // The watcher is detached while the text is restored, so setText does not re-enter
            // afterTextChanged.
            editText.removeTextChangedListener(this)
            editText.setText(lastText)
            // Moves the cursor to the end of the restored text.
            editText.setSelection(editText.text!!.length)
            editText.addTextChangedListener(this)
            ToastUtils.showToast("已选赠品超出限制")
            return
        }
        gift.check_number = number
        // Typing 0 keeps the field's text but deselects the gift.
        gift.select = if (number > 0) 1 else 0
        hintView.visibility = View.GONE
    }
}
