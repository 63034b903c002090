/*
 * Shows a goods item's promotions as stacked rows, one row per promotion code found in
 * `goods.label`, in the fixed order 4, 17, 22, 37, 18, 46, 47, 36, 14. Each row is inflated from
 * `gdel_huodong_item` and gets a tab for its code. Its message comes from HTML in the matching
 * `Goods` field, and some rows also get a right-side caption and a click listener. `iniView` must
 * run before `setData`, because `setData` does nothing while `huodongLayout` is null. After every
 * code is checked, the whole view is shown only if at least one row was added.
 */
package com.ralvotro.angpai.module.goods.view

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg
import com.ralvotro.angpai.bean.home_bean.GoodsJJgBean
import com.ralvotro.angpai.tools.TextViewDrawable
import com.ralvotro.angpai.tools.item.GoodsTypeTabsView
import kotlin.jvm.internal.g_2

/**
 * Open so subclasses can override `setData`, while `iniView` stays final.
 */
open class GdelHuodongView : BaseXViewGroup {

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

    }

    /**
     * The layout must contain `gdel_huodong_lyout`, because `iniView` looks it up by that id to
     * hold the rows.
     */
    override fun getLayoutId(): Int =
        R.layout.view_gdel_huodong

    /**
     * Stays null until `iniView` runs; all rows are added to and removed from this container.
     */
    var huodongLayout: LinearLayout? = null

    /**
     * Starts hidden, so an empty block never shows before `setData` decides whether any row
     * exists.
     */
    final override fun iniView() {
        super.iniView()
        huodongLayout = findViewById(R.id.gdel_huodong_lyout)
        visibility = View.GONE
    }

    open fun setData(goods: Goods) {
        // Without the container there is nowhere to put rows, so the call returns and visibility
        // is left unchanged.
        val huodongLayout = this.huodongLayout ?: return

        // Clears earlier rows, so calling `setData` again replaces the list rather than appending
        // to it.
        huodongLayout.removeAllViews()
        // One variable is shared by every block: a block stores its finished row here and the
        // flush after it adds the row. Resetting it to null after each add keeps the next flush
        // from adding the same view twice, which Android rejects because the view already has a
        // parent.
        var view: View? = null
        // Row for code "4", whose message is `giftRule`; no caption and no click action.
        if (goods.label.contains("4")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            // Only the filling steps are guarded; if any of them throws, the row is set to null
            // and the flush skips it, while the other codes still get their rows.
            try {
                rightText.visibility = View.GONE
                message.text = Html.fromHtml(goods.giftRule)
                // The tab is given this row's own label code, so every row shows the tab for the
                // code that triggered it.
                tab.addTab(13, "4")
            } catch (e: Exception) {
                view = null
            }
        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }


        // Row for code "17", which shows the same `giftRule` text as code "4" but with its own
        // tab.
        if (goods.label.contains("17")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                rightText.visibility = View.GONE
                message?.let { set ->
                    message.text = Html.fromHtml(goods.giftRule)
                    tab.addTab(13, "17")
                }

            } catch (e: Exception) {
                view = null
            }
        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }

        // Row for code "22", which gets the caption "活动专区" and a click action on the row's layout.
        if (goods.label.contains("22")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var relaOut: LinearLayout = view.findViewById(R.id.gdel_huodong_lyout)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                rightText.visibility = View.VISIBLE
                rightText.text = "活动专区"
                // If `activity_combination_info` is empty or its first element is not a
                // `GoodsInfoMsg`, this line throws, and the catch drops the row.
                val goodsJCBean = goods.activity_combination_info[0] as GoodsInfoMsg
                message?.let { set ->
                    message.text = Html.fromHtml(goodsJCBean.detail)
                    tab.addTab(13, "22")
                    // The second argument tells rows apart: 0 for code 14, 1 for 36, 2 for 22 and
                    // 3 for 18.
                    relaOut.setOnClickListener(GdelHuodongClickListener(this, 2))
                }

            } catch (e: Exception) {
                view = null
            }
        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }


        // Row for code "37", filled from `single_reduce_info`, with no caption and no click
        // action.
        if (goods.label.contains("37")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                rightText.visibility = View.GONE
                message.text = Html.fromHtml(goods.single_reduce_info)
                tab.addTab(13, "37")


            } catch (e: Exception) {
                view = null
            }

        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }

        // Row for code "18", whose caption points the user to the bundle area and whose click uses
        // action 3.
        if (goods.label.contains("18")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var relaOut: LinearLayout = view.findViewById(R.id.gdel_huodong_lyout)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                rightText.visibility = View.VISIBLE
                rightText.text = "去组合套餐专区加购"
                message?.let { it ->
                    message.text = Html.fromHtml(goods.combination_pack_info)
                    tab.addTab(13, "18")
                    relaOut.setOnClickListener(GdelHuodongClickListener(this, 3))
                }

            } catch (e: Exception) {
                view = null
            }

        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }

        // Row for code "46", filled from `activityOnlineDiscountInfo`, with no caption and no
        // click action.
        if (goods.label.contains("46")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                rightText.visibility = View.GONE
                message.text = Html.fromHtml(goods.activityOnlineDiscountInfo)
                tab.addTab(13, "46")


            } catch (e: Exception) {
                view = null
            }

        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }


        // Code "47" also needs `g_2.B(goods.add_combination_info)` to be false.
        if (goods.label.contains("47") && !g_2.B(goods.add_combination_info)) {
            // The element is read and cast before the try, so an exception here is not caught by
            // this block and ends `setData` before the later rows are added.
            val beanTemp = goods.add_combination_info[0] as GoodsJJgBean
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var relaOut: LinearLayout = view.findViewById(R.id.gdel_huodong_lyout)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                // Only this row gets a tinted background.
                relaOut.setBackgroundColor(Color.parseColor("#FFF0F0"))
                rightText.visibility = View.GONE
                message.text = Html.fromHtml(beanTemp.detail)
                tab.addTab(13, "47")


            } catch (e: Exception) {
                view = null
            }

        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }


        // Row for code "36", filled from `flashSaleMessage`, with the "活动专区" caption and click
        // action 1.
        if (goods.label.contains("36")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var relaOut: LinearLayout = view.findViewById(R.id.gdel_huodong_lyout)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                rightText.visibility = View.VISIBLE
                rightText.text = "活动专区"
                message.text = Html.fromHtml(goods.flashSaleMessage)
                tab.addTab(13, "36")
                relaOut.setOnClickListener(GdelHuodongClickListener(this, 1))

            } catch (e: Exception) {
                view = null
            }
        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }


        // Row for code "14", filled from `groupPurchaseSaleMessage`, with click action 0.
        if (goods.label.contains("14")) {
            view = View.inflate(context, R.layout.gdel_huodong_item, null)
            var message: TextView = view.findViewById(R.id.gdel_huodong_msg)
            var relaOut: LinearLayout = view.findViewById(R.id.gdel_huodong_lyout)
            var tab: GoodsTypeTabsView = view.findViewById(R.id.gdel_huodong_tab)
            var rightText: TextViewDrawable = view.findViewById(R.id.gdel_huodong_right)
            tab.marginTop = 0
            tab.setFilterActive(false)
            try {
                rightText.visibility = View.VISIBLE
                message.text = Html.fromHtml(goods.groupPurchaseSaleMessage)
                tab.addTab(13, "14")
                relaOut.setOnClickListener(GdelHuodongClickListener(this, 0))

            } catch (e: Exception) {
                view = null
            }
        }
        if (view != null) {
            huodongLayout.addView(view)
            view = null
        }

        // For example, if the label holds none of the codes, or every matching row threw, there
        // are no children and the view stays gone.
        if (huodongLayout.childCount == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }

    }

}
