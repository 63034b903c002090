/*
 * Card sharing mod_view_goods_card and bindGoodsCard with GoodsItemErectedView. It differs only in
 * standalone mode, where both the card and the add button get listeners of their own.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.goods.Goods

/**
 * 业务员版商品卡片。在列表里时点击交给列表的子项点击; 否则卡片以 101、加购按钮以 102 通知监听者。
 */
class GoodsYwyItemView : BaseXViewGroup {
    @JvmField
    var goods: Goods? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.mod_view_goods_card

    fun bindGoods(bean: Goods?, helper: BaseViewHolder?) {
        goods = bean
        // A null bean leaves the previous content and listeners in place.
        if (bean == null) return
        GoodsItemErectedView.bindGoodsCard(this, bean)
        if (helper != null) {
            helper.addOnClickListener(R.id.regmn_lyout, R.id.regmn_add_view)
        } else {
            findViewById<View>(R.id.regmn_lyout)!!.setOnClickListener(GoodsYwyItemClickListener(this))
            // Both standalone listeners hold this view, so they can read the goods field bound
            // here.
            findViewById<View>(R.id.regmn_add_view)!!.setOnClickListener(GoodsYwyItemSecondClickListener(this))
        }
    }
}
