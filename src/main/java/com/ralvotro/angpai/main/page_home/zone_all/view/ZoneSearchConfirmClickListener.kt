package com.ralvotro.angpai.main.page_home.zone_all.view

import android.view.View
import keyboard.KeyboardUtils
import com.ralvotro.angpai.tools.SingleClickListener

/**
 * Search button: reports the typed keyword to the page as 101.
 */
class ZoneSearchConfirmClickListener(private val view: ZoneSearchView) : SingleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        KeyboardUtils.hideSoftInput(view.searchInput)
        view.getListener().onCallback(101, view.searchInput.text.toString().trim())
    }
}
