/*
 * Shows one account's add-to-cart row for a goods item: a name, a quantity field with minus and
 * plus buttons, and an add-to-cart button. iniCreate creates the PostGoodsAddBean and iniView
 * binds the views. setData must come after both, since it fills the views and attaches listeners
 * that receive this view. The quantity lives in postBean.mnum; getNum reads the typed text back
 * through ShopCalc, and AddShopRequestCallback writes the confirmed quantity into it.
 */
package com.ralvotro.angpai.module.goods.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewLoadingGroup
import com.ralvotro.angpai.bean.common.GdelShopAddBean
import com.ralvotro.angpai.bean.common.PostGoodsAddBean
import com.ralvotro.angpai.tools.QuantityWatcher
import com.ralvotro.angpai.tools.ShopCalc

class GDelAddShopView : BaseXViewLoadingGroup {
    lateinit var nameView : TextView
    lateinit var addCartView : ImageView
    lateinit var minusView : ImageView
    lateinit var plusView : ImageView
    lateinit var numEdit: EditText
    /**
     * Set by setData; getNum catches the exception thrown while it is still unset.
     */
    lateinit var shopAddBean: GdelShopAddBean
    lateinit var postBean: PostGoodsAddBean

    constructor(context: Context):super(context){
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs){
    }
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId()= R.layout.item_add_shop

    override fun iniCreate(context: Context) {
        super.iniCreate(context)
        postBean=PostGoodsAddBean()
    }
    override fun iniView() {
        super.iniView()
        nameView=findViewById(R.id.add_shop_name)
        addCartView=findViewById(R.id.add_shop_addcart)
        minusView=findViewById(R.id.add_shop_miuns)
        plusView=findViewById(R.id.add_shop_add)
        numEdit=findViewById(R.id.add_shop_num)
    }

    /**
     * Each call replaces the click listeners and creates a new QuantityWatcher for the current
     * goods detail.
     */
    fun setData(shopAddBean: GdelShopAddBean){
        this.shopAddBean=shopAddBean
        nameView.text=shopAddBean.accountItem.username

        // The starting quantity comes from ShopCalc for this goods detail and reaches the field
        // through postBean's string form.
        var initialNum = ShopCalc.initialNum(shopAddBean.goodsDetail)
        postBean.mnum=initialNum
        postBean.cartBasketType=shopAddBean.goodsDetail.cartBasketType
        numEdit.setText(postBean.getStringNum())
        addCartView.setOnClickListener(GdelActionClickListener(this,0))
        minusView.setOnClickListener(
            QuantityClickListener(
                this,
                0
            )
        )
        plusView.setOnClickListener(
            QuantityClickListener(
                this,
                1
            )
        )
        var quantityWatcher = QuantityWatcher(context, numEdit,shopAddBean.goodsDetail)
        quantityWatcher.setOnViewChangeListener(
            GDelAddShopChangeListener(this)
        )

    }

    /**
     * Returns the field's value passed through ShopCalc.computeNum, or -1.0 when anything fails,
     * such as blank text, non-numeric text like "abc", or no data set yet. Callers must treat -1.0
     * as no valid quantity.
     */
    fun getNum(): Double {
        try {
            val num = numEdit?.text.toString().trim()
            val parseDouble = num.toDouble()

            val calcData = ShopCalc.computeNum(shopAddBean.goodsDetail, parseDouble)
            return calcData.value

        } catch (e: Exception) {

        }
        return -1.0
    }

}
