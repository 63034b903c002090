/*
 * Turns a goods record's promotion labels into a vertical stack of coloured message rows, and
 * hides itself when none apply. setData(Goods) checks the label list for a fixed set of codes and
 * builds one GoodsInfoMsg per match, holding its text, code and background colour. It then clears
 * container and adds a row for each message through buildItemView. The CartGoods overload converts
 * its bean first and then takes the same path. container is bound in iniView, which must run
 * before setData, and the view stays GONE until setData finds at least one message.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.adapter.ActionClickListener
import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg
import com.ralvotro.angpai.bean.goods.PlaceGoods
import kotlin.jvm.internal.g_2

class GoodsButNewView : BaseXViewGroup {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    lateinit var container: LinearLayout


    /**
     * Inflates one row with the HTML detail text, a tab strip for the message's code, the
     * message's background colour and a click listener that carries this view and the message. If
     * any step throws, for example Color.parseColor rejecting a malformed colour string, the
     * exception is logged and null is returned, so the caller skips that row.
     */
    fun buildItemView(infoMsg: GoodsInfoMsg): View? {
        val view = View.inflate(context, R.layout.re_goods_but_item_new, null)

        val buttonLyout = view.findViewById<LinearLayout>(R.id.goods_but_lyout)
        val tabsView = view.findViewById<GoodsTabsView>(R.id.goods_but_tab)
        tabsView.filterActive = false
        val msg = view.findViewById<TextView>(R.id.goods_but_msg)

        try {
            msg.text = Html.fromHtml(infoMsg.detail)
            tabsView.marginTop = DEFAULT_VALUE
            tabsView.setTabs(infoMsg.lable)
            buttonLyout.setBackgroundColor(Color.parseColor(infoMsg.bg_color))

            buttonLyout.setOnClickListener(ActionClickListener(12, this, infoMsg))

            return view
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.view_goods_but_new
    }

    override fun iniView() {
        super.iniView()
        container = findViewById(R.id.re_goods_but_lyout);
        // The view starts hidden, and setData makes it visible only when at least one message row
        // is built.
        visibility = View.GONE

    }

    fun setData(bean: CartGoods?) {
        // When the conversion gives null, the current rows and visibility are left untouched.
        val data = JSONTools.modelAconvertoB(bean, Goods::class.java)
        if (data != null) {
            setData(data)
        }
    }

    fun setData(grayBean: Goods) {
        // The checks run in a fixed order, which is also the row order: 17, 4, 37, 18, 22, 38, 46.
        // label is matched by element, so "4" and "46" are separate codes.
        val infos = ArrayList<Any>()

        if (grayBean.label.contains("17")) {
            // A missing giftDesc is filled from the first gift's remark, and this writes back into
            // grayBean. When both 17 and 4 are present, the second check finds giftDesc already
            // set and leaves it alone.
            if (TextUtils.isEmpty(grayBean.giftDesc) && !g_2.B(grayBean.giftGoodsViews)
                && !TextUtils.isEmpty((grayBean.giftGoodsViews[0] as PlaceGoods.GiftGoods).remark)
            ) {
                grayBean.giftDesc = (grayBean.giftGoodsViews[0] as PlaceGoods.GiftGoods).remark
            }
            val info = GoodsInfoMsg()
            info.detail = grayBean.giftDesc
            info.lable = "17"
            info.bg_color = "#ECF9FF"
            infos.add(info)
        }

        if (grayBean.label.contains("4")) {
            if (TextUtils.isEmpty(grayBean.giftDesc) && !g_2.B(grayBean.giftGoodsViews)
                && !TextUtils.isEmpty((grayBean.giftGoodsViews[0] as PlaceGoods.GiftGoods).remark)
            ) {
                grayBean.giftDesc = (grayBean.giftGoodsViews[0] as PlaceGoods.GiftGoods).remark
            }
            val info = GoodsInfoMsg()
            info.detail = grayBean.giftDesc
            info.lable = "4"
            info.bg_color = "#FFF9EB"
            infos.add(info)
        }

        if (grayBean.label.contains("37")) {

            val info = GoodsInfoMsg()
            info.detail = grayBean.single_reduce_info
            info.lable = "37"
            info.bg_color = "#FFF3EB"
            infos.add(info)
        }

        if (grayBean.label.contains("18")) {
            val info = GoodsInfoMsg()
            info.detail = grayBean.salesmanCombinationMessage
            info.lable = "18"
            info.bg_color = "#E5FFFF"
            infos.add(info)
        }

        if (grayBean.label.contains("22") && !g_2.B(grayBean.activity_combination_info)) {
            // The first entry of the list itself is reused, so its lable and bg_color are
            // overwritten in place on the bean.
            val info = grayBean.activity_combination_info[0] as GoodsInfoMsg
            info.lable = "22"
            info.bg_color = "#ECF3FF"
            infos.add(info)
        }

        if (grayBean.label.contains("38") && !g_2.B(grayBean.activity_discount_info)) {
            val info = grayBean.activity_discount_info[0] as GoodsInfoMsg
            info.lable = "38"
            info.bg_color = "#FFEDF3"
            infos.add(info)
        }

        if (grayBean.label.contains("46") && !TextUtils.isEmpty(grayBean.activityOnlineDiscountInfo)) {
            val info = GoodsInfoMsg()
            info.detail = grayBean.activityOnlineDiscountInfo
            info.lable = "46"
            info.bg_color = "#FFEDF3"
            infos.add(info)
        }

        // Old rows are cleared even when no message matches, so a reused view never keeps a
        // previous item's rows.
        container.removeAllViews()

        if (!g_2.B(infos)) {
            visibility = View.VISIBLE
            for (index in infos.indices) {
                if (buildItemView(infos[index] as GoodsInfoMsg) != null) {
                    container.addView(buildItemView(infos[index] as GoodsInfoMsg)!!)
                }
            }
        } else {
            visibility = View.GONE
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
