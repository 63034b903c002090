package com.ralvotro.angpai.main.page_home.home.view

import android.view.View
import app.util2.AppUtils
import com.ralvotro.angpai.bean.home_bean.NewHomeItem
import com.ralvotro.angpai.tools.SingleClickListener

/**
 * Opens the banner behind one of the three promo images: slot 0 mainpushappB, 1 mainpushappC,
 * 2 mainpushappD (the first entry of each, the one shown).
 */
class HomeTopImgClickListener(
    private val view: HomeTopImgView,
    private val item: NewHomeItem,
    private val slot: Int
) : SingleClickListener() {

    override fun onNoDoubleClick(v: View) {
        val banners = when (slot) {
            0 -> item.mainpushappB
            1 -> item.mainpushappC
            else -> item.mainpushappD
        }
        if (!banners.isNullOrEmpty()) {
            AppUtils.jumpByBanner(view.context, banners[0])
        }
    }
}
