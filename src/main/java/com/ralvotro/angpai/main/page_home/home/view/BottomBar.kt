/*
 * Keeps the bottom tabs, the cart badge and the middle icon in step. iniView collects the tab
 * views, and initListener routes their taps to onClick. onClick shares setDefSelection with
 * callers that pick a tab in code, so both paths get the same selection, colouring and event.
 */
package com.ralvotro.angpai.main.page_home.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.home_bean.HomeBanner
import com.ralvotro.angpai.tools.ImageLoader

/**
 * Bottom tab bar of MainActivity. A tap selects the tab and sends MAIN_BT_HOME with the tab's view
 * id, which MainActivity turns into the page to show.
 */
class BottomBar : BaseXViewGroup {
    lateinit var tabs: List<View>
    lateinit var iconImg: ImageView
    lateinit var cartNum: TextView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.x_home_bottom_bar
    }

    override fun iniView() {
        super.iniView()
        iconImg = findViewById(R.id.view_bottombar_icon_img)
        cartNum = findViewById(R.id.x_home_bottom_num)
        // mapNotNull drops ids that the layout lacks, so the list can hold fewer than six views,
        // and every loop over it copes with that.
        tabs = listOf(
            R.id.view_bottombar_home, R.id.view_bottombar_cate, R.id.view_bottombar_icon_img,
            R.id.view_bottombar_cart, R.id.view_bottombar_pt, R.id.view_bottombar_mine
        ).mapNotNull { findViewById<View>(it) }
    }

    override fun initListener() {
        super.initListener()
        for (tab in tabs) {
            tab.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        setDefSelection(v.id)
    }

    /** Marks the tab and sends its id; a tab already selected is not sent again. */
    fun setDefSelection(id: Int) {
        // The early return stops a repeated tap from sending MAIN_BT_HOME again. An id that
        // matches no tab passes this check, deselects every tab and is still sent.
        if (tabs.any { it.id == id && it.isSelected }) {
            return
        }
        for (tab in tabs) {
            tab.isSelected = tab.id == id
            // Only TextView tabs change colour; other tabs, such as an image tab, only change
            // their selected state.
            if (tab is TextView) {
                tab.setTextColor(context.getColor(if (tab.id == id) R.color.C1 else R.color.C3))
            }
        }
        MyEvent.sendEvent(EventCode.MAIN_BT_HOME, id)
    }

    fun setCartNum(num: Int) {
        // Counts above 99 are capped, so 150 shows 99+. A count of zero or less hides the badge.
        cartNum.text = if (num > 99) "99+" else num.toString()
        cartNum.visibility = if (num > 0) View.VISIBLE else View.GONE
    }

    //中间按钮图标，来自首页底部菜单
    fun setButIcon(banner: HomeBanner?) {
        if (banner == null) {
            iconImg.setImageDrawable(null)
        } else {
            ImageLoader.loadPlainImage(iconImg, banner.img)
        }
    }
}
