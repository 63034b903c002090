package com.ralvotro.angpai.main_ywy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.lornelio.xbase.badge.QBadgeView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent

/**
 * The salesman's tab bar: console, salesman shop, shopping for a customer, cart and mine. A tap
 * marks the tab and tells YwyActivity which one (MAIN_BT_HOME with the tab's id).
 */
class YwyBottomView : BaseXViewGroup {
    lateinit var tabs: List<TextView>
    lateinit var cartBadge: QBadgeView

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.pages_view_ywy_bottom

    override fun iniView() {
        tabs = listOf(R.id.view_butywy_kzt, R.id.view_butywy_ywshop, R.id.view_butywy_shop, R.id.view_butywy_cart, R.id.view_butywy_mine)
            .map { findViewById<TextView>(it) }
        cartBadge = QBadgeView(context)
        cartBadge.bindTarget(findViewById(R.id.view_butywy_cart)).setBadgeTextSize(10f, true)
    }

    override fun initListener() {
        for (tab in tabs) tab.setOnClickListener { setDefSelection(it.id) }
    }

    /**
     * Marks the tab (shopping for a customer opens another screen and marks nothing) and reports it.
     */
    fun setDefSelection(id: Int) {
        if (id != R.id.view_butywy_shop) {
            for (tab in tabs) tab.setTextColor(context.getColor(if (tab.id == id) R.color.C1 else R.color.C2))
        }
        MyEvent.sendEvent(EventCode.MAIN_BT_HOME, id)
    }

    fun setCartNum(num: Int) {
        cartBadge.setBadgeNumber(num)
    }

    /**
     * Shows the tabs the salesman's menu names; without a menu all of them.
     */
    fun setMenu(menu: List<String>?) {
        for (tab in tabs) {
            tab.visibility = if (menu.isNullOrEmpty() || menu.contains(tab.text.toString())) View.VISIBLE else View.GONE
        }
    }
}
