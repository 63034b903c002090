package com.ralvotro.angpai.main.page_min.recharge

import android.view.KeyEvent
import android.view.View
import keyboard.KeyboardUtils

/**
 * Kind 0: the enter key of the amount field closes the keyboard.
 */
class PriceKeyListener(val activity: RechargeActivity, val kind: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (kind == 0 && keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            KeyboardUtils.hideSoftInput(activity)
            return true
        }
        return false
    }
}
