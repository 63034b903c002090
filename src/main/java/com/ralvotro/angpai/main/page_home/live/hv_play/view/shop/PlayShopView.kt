package com.ralvotro.angpai.main.page_home.live.hv_play.view.shop

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.gardevan.live.bean.GoodsData
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.tools.ImageLoader

/**
 * Card of a goods the anchor is presenting; a tap reports 113 with the goods.
 */
class PlayShopView : BaseXViewGroup {
    @set:JvmName("setData0") lateinit var data: GoodsData

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.x_home_play_shop

    override fun initListener() {
        super.initListener()
        setOnClickListener { getListener().onCallback(113, data) }
    }

    fun setData(goods: GoodsData) {
        data = goods
        findViewById<TextView>(R.id.x_home_shop_name).text = goods.goods.name
        findViewById<TextView>(R.id.x_home_shop_price).text = "¥" + goods.goods.price
        ImageLoader.loadGoodsImage(findViewById<ImageView>(R.id.x_home_shop_img), goods.goods.thumbnail)
    }
}
