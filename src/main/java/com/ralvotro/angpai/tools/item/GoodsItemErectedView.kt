/*
 * Portrait goods card that fills its views from a Goods and wires clicks in one of two ways.
 * Inside a BaseQuickAdapter row, regmn_lyout and regmn_add_view are registered as adapter child
 * clicks. Standalone, only regmn_lyout gets a GoodsItemErectedClickListener. bindGoodsCard is
 * shared with GoodsYwyItemView, which uses the same layout.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter

/**
 * 竖版商品卡片: 图片、名称、规格、价格和加购按钮。
 * 在列表里时点击交给列表的子项点击(regmn_lyout 进详情, regmn_add_view 加购), 否则以 101 通知监听者。
 */
class GoodsItemErectedView : BaseXViewGroup {
    /**
     * Exposed as a plain field for Java callers; click handlers can read the bean bound last.
     */
    @JvmField
    var goods: Goods? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.mod_view_goods_card

    fun bindGoods(bean: Goods?, helper: BaseViewHolder?) {
        goods = bean
        // A null bean clears goods but leaves the views and click wiring from the previous bind
        // untouched.
        if (bean == null) return
        bindGoodsCard(this, bean)
        if (helper != null) {
            helper.addOnClickListener(R.id.regmn_lyout, R.id.regmn_add_view)
        } else {
            // In standalone mode regmn_add_view gets no listener here. The !! throws if the layout
            // lacks regmn_lyout.
            findViewById<android.view.View>(R.id.regmn_lyout)!!.setOnClickListener(GoodsItemErectedClickListener(this))
        }
    }

    companion object {
        /** 填卡片: 没有价格权限时显示"审核中" */
        @JvmStatic
        fun bindGoodsCard(view: BaseXViewGroup, bean: Goods) {
            ImageLoader.loadGoodsImage(view.findViewById<ImageView>(R.id.regmn_img)!!, bean.img)
            view.findViewById<TextView>(R.id.regmn_name)!!.text = bean.name
            // A null specification shows 暂无, while "500g" shows 规格: 500g.
            view.findViewById<TextView>(R.id.regmn_gg)!!.text = "规格: " + (bean.specification ?: "暂无")
            view.findViewById<TextView>(R.id.regmn_price)!!.text =
                if (bean.isPriceEnable) PriceFormatter.formatPrice(bean.sellingPrice) else "审核中"
        }
    }
}
