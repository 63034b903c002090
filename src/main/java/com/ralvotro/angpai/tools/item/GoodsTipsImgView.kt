/*
 * Frame holding one GoodsTypeTabsView. setData converts any bean to PopAddBean through JSONTools,
 * hands it to the tabs view and then mirrors that view's visibility onto the frame.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.PopAddBean

/**
 * 商品图上的活动标签图标(秒杀、拼团、满赠…), 由商品的 label 决定, 没有标签时隐藏。
 */
class GoodsTipsImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val tabsView = GoodsTypeTabsView(context)

    init {
        addView(tabsView)
    }

    fun setData(bean: Any?) {
        tabsView.setTabs(if (bean == null) null else JSONTools.modelAconvertoB(bean, PopAddBean::class.java))
        // Copied after setTabs, so the frame hides or shows along with whatever setTabs decided.
        visibility = tabsView.visibility
    }

    /** 宽度, dp */
    fun setCustomWidth(width: Int) {
        // Without layout params, for example before being added to a parent, the call does
        // nothing. At density 3, 40dp becomes 120px, and fractions are truncated.
        val params = layoutParams ?: return
        params.width = (width * resources.displayMetrics.density).toInt()
        layoutParams = params
    }
}
