package com.ralvotro.angpai.main.page_home.prom

import androidx.viewpager2.widget.ViewPager2
import scroll.ItemSmoothScroller

/**
 * Keeps the title row on the promotion page shown by the pager.
 */
class AppBarScrollListener(private val activity: NewPromActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        NewPromActivity.selectTitle(activity, position)
        val scroller = ItemSmoothScroller(activity, 0)
        scroller.targetPosition = position
        activity.titleLayoutManager.startSmoothScroll(scroller)
    }
}
