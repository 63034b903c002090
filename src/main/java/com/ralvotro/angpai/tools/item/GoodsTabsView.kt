/*
 * Builds a wrapping row of small promotion badges for a goods item inside a FlexboxLayout. Callers
 * pass a list of tag codes, a single code, or a goods object that is converted to PopAddBean. The
 * setTabs and fillTabs entry points clear the row, decide visibility, and add one inflated re_tabs
 * view for each non-empty code. Label codes go through createTabView, which can drop codes listed
 * in filterLabels, while goodsTag codes go through createImgTabView, which has its own code table.
 * marginTop and the filter fields are read each time a badge is created, so set them before
 * filling.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.util.AppUtils
import com.evil.rlayout.RoundTextView
import com.fuiou.pay.lib.bank.activity.a_2
import com.google.android.flexbox.FlexboxLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.goods.Goods
import java.util.Arrays

class GoodsTabsView : BaseXViewGroup {
    lateinit var tabsLayout: FlexboxLayout
    /**
     * The value 1 is a sentinel that keeps the margins from the re_tabs layout. Any other value
     * becomes the badge's top margin in pixels and also forces a 4dp right margin.
     */
    var marginTop = 1

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i)

    override fun getLayoutId(): Int {
        return R.layout.view_tabs
    }

    override fun iniView() {
        super.iniView()
        // tabsLayout is lateinit and assigned only here, so every fill method depends on iniView
        // having run first.
        tabsLayout = findViewById(R.id.view_tabs_lyout)
    }

    /**
     * Returns null for filtered codes, so callers add the result only when it is non-null. A
     * textSize of 0 keeps the layout's text size; any other value is applied as a float through
     * TextView.setTextSize, which uses sp.
     */
    fun createTabView(textSize: Int, tag: String): View? {
        // A null filterLabels turns filtering off, because the ?. call yields null and null ==
        // true is false. With the defaults, codes 4, 17, 18, 22, 37 and 46 stop here, so their
        // branches below run only after filterActive is set to false or the list is replaced.
        if (filterActive && filterLabels?.contains(tag) == true) {
            return null
        }

        val tag_root: View = inflate(context, R.layout.re_tabs, null)
        val tabsText: RoundTextView = tag_root.findViewById(R.id.tabs_text)

        tabsText.setTextColor(Color.parseColor("#FFFFFF"))
        if (textSize != 0) tabsText.textSize = textSize.toFloat()

        if (marginTop != 1) {
            val layoutParams = tabsText.layoutParams as MarginLayoutParams
            layoutParams.topMargin = marginTop
            layoutParams.rightMargin = AppUtils.pxFromDp(4f)
            tabsText.layoutParams = layoutParams
        }

        // Each known code passes a label and two color strings to a_2.w. Codes 11 and 36 produce
        // identical badges.
        when (tag) {
            "4" -> a_2.w(tabsText, "买赠", "#FFCF3A", "#FF9100")

            "17" -> a_2.w(tabsText, "换购", "#4ECEFE", "#4FACFE")

            "18" -> a_2.w(tabsText, "组合购", "#52EDE8", "#08C6FA")

            "22" -> a_2.w(tabsText, "组合满赠", "#70C6FF", "#2876FF")

            "36" -> a_2.w(tabsText, "秒杀", "#FF418D", "#FF3E3E")

            "37" -> a_2.w(tabsText, "单品满减", "#FF8A31", "#FF5B3C")

            "11" -> a_2.w(tabsText, "秒杀", "#FF418D", "#FF3E3E")

            "14" -> a_2.w(tabsText, "拼团", "#FF7E1C", "#FF6C56")

            "46" -> a_2.w(tabsText, "支付", "#FFBD92", "#FF0D63")

            "-1" -> a_2.w(tabsText, "全场满赠", "#EF2B61", "#FF5428")

            "10" -> a_2.w(tabsText, "特价", "#FF5C5C", "#F11010")

            "141" -> a_2.w(tabsText, "直播", "#C77FFF", "#8B48F1")

            "44" -> {
                // Code 44 sets its text and flat colors directly and does not go through a_2.w.
                tabsText.setText("VIP")
                tabsText.setTextColor(Color.parseColor("#B8741A"))
                tabsText.setBackgroundColor(Color.parseColor("#FFF7EC"))
            }

            "45" -> a_2.w(tabsText, "阶梯价", "#FF9C38", "#F40018")

            else -> {
                // An unknown code still returns the inflated root with its text view hidden, so
                // the caller adds it to the row as an empty child.
                tabsText.setText("")
                tabsText.setTextColor(Color.parseColor("#00000000"))
                tabsText.setBackgroundColor(Color.parseColor("#00000000"))
                tabsText.visibility = View.GONE
            }
        }
        return tag_root
    }

    /**
     * type is forwarded as the text size, so 0 keeps the layout size. Example: for ["10", null,
     * "4"] with the default filter, the row is cleared, null is skipped by isEmpty, 4 is filtered
     * out, and only one badge is added for 10. The row stays visible because visibility follows
     * the list size, not the number of badges.
     */
    fun fillTabs(type: Int, list: List<String?>?) {
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            tabsLayout.removeAllViews()
            for (i in list.indices) {
                if (!TextUtils.isEmpty(list[i])) {
                    val tabView = createTabView(type, list[i].toString())
                    tabView?.let { tabsLayout.addView(it) }
                }
            }
        }
    }

    /**
     * Appends without clearing the row or changing visibility, so repeated calls accumulate
     * badges, and a view that is GONE stays hidden.
     */
    fun setTabs(text: String) {
        val tabView = createTabView(0, text)
        tabView?.let { tabsLayout.addView(it) }
    }

    fun setTabs(goods: CartGoods?) {
        // The goods object is mapped to a PopAddBean by JSONTools.modelAconvertoB and then takes
        // the PopAddBean path.
        setTabs(JSONTools.modelAconvertoB(goods, PopAddBean::class.java))
    }

    fun setTabs(goods: Goods?) {
        setTabs(JSONTools.modelAconvertoB(goods, PopAddBean::class.java))
    }

    fun setTabs(list: List<String?>?) {
        fillTabs(0, list)
    }

    /**
     * The row is hidden only when label and goodsTag are both null or empty. All label badges are
     * added first, followed by goodsTag badges, so the order in the row follows that sequence.
     */
    fun setTabs(goods: PopAddBean?) {
        if (goods == null) {
            visibility = View.GONE
        } else {
            val label = goods.label
            val goodsTag = goods.goodsTag
            if (goodsTag.isNullOrEmpty() && label.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                tabsLayout.removeAllViews()
                if (label != null) {
                    for (i in label.indices) {
                        if (!TextUtils.isEmpty(label[i])) {
                            val tabView = createTabView(0, label[i])
                            tabView?.let { tabsLayout.addView(it) }
                        }
                    }
                }

                if (goodsTag != null) {
                    for (i in goodsTag.indices) {
                        if (!TextUtils.isEmpty(goodsTag[i])) {
                            // goodsTag codes use the table in createImgTabView, which never
                            // returns null and is not filtered. Codes 10, 11 and 14 therefore draw
                            // a different badge here than they do in label.
                            val tabView = createImgTabView(goodsTag[i])
                            tabsLayout.addView(tabView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates and sets margins the same way as createTabView, but uses a separate code table and
     * has no textSize or filter.
     */
    fun createImgTabView(tag: String): View {
        val tag_root: View = inflate(context, R.layout.re_tabs, null)
        val tabs_img: RoundTextView = tag_root.findViewById(R.id.tabs_text)

        tabs_img.setTextColor(Color.parseColor("#FFFFFF"))

        if (marginTop != 1) {
            val layoutParams = tabs_img.layoutParams as MarginLayoutParams
            layoutParams.topMargin = marginTop
            layoutParams.rightMargin = AppUtils.pxFromDp(4F)
            tabs_img.layoutParams = layoutParams
        }

        when (tag) {
            "7" -> a_2.w(tabs_img, "甲", "#64BEFF", "#3C95FF")

            "10" -> a_2.w(tabs_img, "乙", "#64BEFF", "#3C95FF")

            "11" -> a_2.w(tabs_img, "OTC", "#f53a3a", "#f53a3a")

            "12" -> a_2.w(tabs_img, "Rx", "#FF67A0", "#FF227A")

            "13" -> a_2.w(tabs_img, "冷链", "#4ADAFF", "#1DADF5")

            "14" -> a_2.w(tabs_img, "基药", "#30EFF2", "#15CED6")
            "15" -> a_2.w(tabs_img, "集采", "#30EFF2", "#15CED6")


            "16" -> a_2.w(tabs_img, "OTC", "#3DE4BE", "#3CE493")

            "6" -> a_2.w(tabs_img, "追溯码", "#6697FF", "#3070FA")

            "9" -> a_2.w(tabs_img, "门诊统筹", "#FFAD43", "#FC782D")

            else -> {
                // For an unknown code the text view is hidden, but the root is still returned and
                // added to the row.
                tabs_img.setText("")
                tabs_img.visibility = View.GONE
            }
        }
        return tag_root
    }

    /**
     * createTabView reads this on every call, so reassigning it or filterActive affects only
     * badges created afterwards.
     */
    var filterLabels: List<String>? = ArrayList(Arrays.asList("4", "17", "18", "22", "37", "46"))
    var filterActive: Boolean = true

}
