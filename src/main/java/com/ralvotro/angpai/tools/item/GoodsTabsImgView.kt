/*
 * Shows a row of tag images loaded from URL strings into a FlexboxLayout. The three public
 * overloads take Goods, CartGoods or PopAddBean, hide the view when goodsTag is null or empty, and
 * otherwise show it and pass the list to the private builder. The view starts hidden from iniView
 * until one of them is called.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.google.android.flexbox.FlexboxLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.tools.ImageLoader

class GoodsTabsImgView : BaseXViewGroup {
    lateinit var tabsLayout: FlexboxLayout

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun iniView() {
        super.iniView()
        tabsLayout = findViewById(R.id.view_tabs_img_lyout)
        // Starts hidden so that nothing is shown before tag data arrives.
        visibility = GONE
    }
    override fun getLayoutId(): Int = R.layout.view_goods_tabs_img

    fun setTabImg(popBean : Goods){
        if(popBean.goodsTag.isNullOrEmpty()){
            visibility = GONE
        }else{
            visibility = View.VISIBLE
            // goodsTag is known to be non-empty here, so the elvis fallback only satisfies the
            // non-null parameter type.
            setTabImg(popBean.goodsTag?:ArrayList<String>())
        }
    }

    fun setTabImgCart(popBean : CartGoods){
        if(popBean.goodsTag.isNullOrEmpty()){
            visibility = GONE
        }else{
            visibility = View.VISIBLE
            setTabImg(popBean.goodsTag?:ArrayList<String>())
        }
    }

    fun setTabImg(popBean : PopAddBean){
        if(popBean.goodsTag.isNullOrEmpty()){
            visibility = GONE
        }else{
            visibility = View.VISIBLE
            setTabImg(popBean.goodsTag?:ArrayList<String>())
        }
    }

    private fun setTabImg(tabImgs : List<String?>) {
        // Existing images are removed so each call shows only the current list.
        tabsLayout.removeAllViews()
        for (tagImgUrlIndex in tabImgs.indices) {
            val imgUrl = tabImgs[tagImgUrlIndex]
            val convertView = View.inflate(context, R.layout.new_tabs_img, null)
            // A null or empty URL still adds a child, but a GONE one that takes no space. ["a",
            // "", "b"] yields three children with the middle one hidden.
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadImageOrClearPlain(
                    convertView.findViewById<ImageView>(R.id.tag_img),
                    imgUrl
                )
            } else {
                convertView.visibility = View.GONE
            }
            tabsLayout.addView(convertView)
        }
    }

}
