/*
 * Renders a row of tag chips from tag code strings. The Goods and CartGoods overloads convert
 * their argument to a PopAddBean with JSONTools.modelAconvertoB and use its goodsTag list. Every
 * overload ends in renderTabs, which rebuilds the FlexboxLayout children. Only the ten codes
 * listed in renderTabs produce a chip, and any other code is skipped.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import app.util.AppUtils as DisplayUtils
import com.evil.rlayout.RoundTextView
import com.fuiou.pay.lib.bank.activity.a_2
import com.google.android.flexbox.FlexboxLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.goods.Goods

class GoodsStateTabsView : BaseXViewGroup {
    lateinit var tabsLayout: FlexboxLayout

    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(
        context,
        attrs
    )

    override fun getLayoutId(): Int = R.layout.view_tabs

    override fun iniView() {
        super.iniView()
        tabsLayout = findViewById(R.id.view_tabs_lyout)
    }

    fun setTabs(goods: Goods) {
        // The conversion goes through JSONTools, so only the fields it carries over into
        // PopAddBean, goodsTag among them, are available.
        setTabs(JSONTools.modelAconvertoB(goods, PopAddBean::class.java))
    }

    fun setTabs(goods: CartGoods) {
        setTabs(JSONTools.modelAconvertoB(goods, PopAddBean::class.java))
    }

    fun setTabs(goods: PopAddBean) {
        renderTabs(0, goods.goodsTag)
    }

    fun setTabs(tabList: List<String?>?) {
        renderTabs(0, tabList)
    }

    fun renderTabs(container: Int, tabList: List<String?>?) {
        // A null or empty list hides the whole view but does not remove chips already added, so
        // they remain in the layout, hidden.
        if(tabList.isNullOrEmpty()){
            visibility = GONE
        }else{
            visibility = View.VISIBLE
            // Clearing first keeps repeated calls from stacking chips from earlier data.
            tabsLayout.removeAllViews()
            for (tag in tabList) {
                // Inflated with no parent; tabTxt's layout params come from its container inside
                // the inflated layout, which is why the cast to MarginLayoutParams below works.
                val convertView = View.inflate(context, R.layout.re_tabs, null)
                val tabTxt =
                    convertView.findViewById<RoundTextView>(R.id.tabs_text)
                tabTxt.setTextColor(Color.parseColor(""))
                val mParams =
                    tabTxt.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Adds a 4dp gap after each chip in the flex row.
                mParams.rightMargin = DisplayUtils.pxFromDp(4f)
                tabTxt.setLayoutParams(mParams)
                var view: View? = convertView
                // Codes "6", "7" and "9" to "16" each hand the chip to a_2.w with their own
                // arguments. Any other code, such as "8" or null, drops the chip: the tags
                // ["9","8"] add just one chip.
                when (tag) {
                    "9" -> {
                        a_2.w(tabTxt, "", "#FFAD43", "")
                    }

                    "10" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "11" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "7" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "6" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "13" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "12" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "14" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "16" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    "15" -> {
                        a_2.w(tabTxt, "", "", "")
                    }

                    else -> {
                        // Null marks an unrecognised code, so the inflated view is thrown away
                        // instead of being added.
                        view = null
                    }
                }
                if (view != null) {
                    tabsLayout.addView(view)
                }
            }
        }


    }
}
