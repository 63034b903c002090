/*
 * Shows a goods item's price line: the price to pay, an optional struck-through higher reference
 * price, a tag label, a tiered price range and an edit icon. The Goods overload of setData turns
 * the goods into a PopAddBean through GoodsAddPop.buildPopBean. setData(bean) then picks the
 * displayed and reference prices, stores them in the public price fields and hands both to
 * showPriceInfo, which sets the texts and visibilities. setState only changes font sizes, but
 * showPriceInfo also reads the stored state. iniView must run before setState or setData, because
 * both touch the lateinit views.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.device.DeviceUtils
import app.util2.AppUtils
import com.apkfuns.logutils.LogUtils
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.item.pop.GoodsAddPop

class GoodsPriceView : BaseXViewGroup {
    lateinit var priceLayout: LinearLayout
    lateinit var priceTagText: TextView
    lateinit var priceText: TextView
    lateinit var costPriceText: TextView
    lateinit var priceUpIcon: ImageView

    lateinit var upPriceLayout: LinearLayout
    lateinit var upPriceRmbText: TextView
    lateinit var upPriceNoButton: TextView
    lateinit var upPriceOkButton: TextView
    lateinit var upPriceEdit: EditText
    /**
     * Size mode from setState: 0 to 3 pick font sizes, and a value of 4 makes showPriceInfo keep
     * the view visible even when a limit-buy message exists.
     */
    @JvmField
    var state: Int = 0
    /**
     * Set to the chosen display price on every setData(bean), together with modifiedPrice.
     */
    @JvmField
    var acPrice: Double = 0.0
    @JvmField
    var stepPrice: Double = 0.0
    /**
     * Starts equal to the display price on each setData(bean) and is returned by getXiugaiPrice;
     * it is public, so other code may change it afterwards.
     */
    @JvmField
    var modifiedPrice: Double = 0.0
    /**
     * One of three conditions for showing priceUpIcon; it defaults to false, so callers must set
     * it before showPriceInfo runs for the icon to appear.
     */
    @JvmField
    var priceEditable: Boolean = false

    constructor(
        context: Context,
    ) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_goods_price

    override fun iniView() {
        super.iniView()
        priceLayout = findViewById(R.id.tv_price_lyout)
        priceTagText = findViewById(R.id.tv_prcie_txt)
        priceText = findViewById(R.id.tv_price)
        costPriceText = findViewById(R.id.tv_price_cost)
        // OR-ing keeps the paint's existing flags and adds strike-through, so the reference price
        // is drawn crossed out.
        costPriceText.getPaint().flags = costPriceText.getPaint().flags or Paint.STRIKE_THRU_TEXT_FLAG
        priceUpIcon = findViewById(R.id.tv_price_up)
        upPriceLayout = findViewById(R.id.up_price_lyout)
        upPriceRmbText = findViewById(R.id.up_price_rmb)
        upPriceNoButton = findViewById(R.id.up_price_no)
        upPriceOkButton = findViewById(R.id.up_price_ok)
        upPriceEdit = findViewById(R.id.up_price_edt)

        // This has to come after the lookups above, because setState writes to priceText and the
        // other views, and an earlier call would hit uninitialized lateinit fields.
        setState(0)
    }

    override fun initListener() {
        super.initListener()
        // The icon and the cancel button share one listener class, told apart by the codes 0 and
        // 1; the confirm button gets a separate submit listener.
        priceUpIcon.setOnClickListener(GoodsPriceEditClickListener(this, 0))
        upPriceNoButton.setOnClickListener(GoodsPriceEditClickListener(this, 1))
        upPriceOkButton.setOnClickListener(GoodsPriceSubmitClickListener(this))
    }

    public fun setPinPrice(
        pinConfirm: Boolean,
    ) {
    }

    public fun setData(goods: Goods) {
        try {
            //重新整理数据
            stepPrice = 0.01
            // Any exception from the conversion or the display is logged; stepPrice has already
            // been reset to 0.01 by then.
            setData(GoodsAddPop.buildPopBean(goods))
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    // 按显示状态调整价格字号
    public fun setState(s: Int) {
        state = s
        // States 0 and 3 use the same sizes; any other value, such as 4, is still stored but
        // leaves the current sizes as they were.
        when (state) {
            0 -> {
                priceText.textSize = 16.0f
                upPriceRmbText.textSize = 16.0f
                costPriceText.textSize = 11.0f
            }

            1 -> {
                priceText.textSize = 22.0f
                upPriceRmbText.textSize = 22.0f
                costPriceText.textSize = 14.0f
            }

            2 -> {
                priceText.textSize = 12.0f
                upPriceRmbText.textSize = 12.0f
                costPriceText.textSize = 9.0f
            }

            3 -> {
                priceText.textSize = 16.0f
                upPriceRmbText.textSize = 16.0f
                costPriceText.textSize = 11.0f
            }
        }
    }

    public fun setData(bean: PopAddBean) {
        // The display price is ac_price for any nonzero ac_type. Otherwise, with a
        // promotionPreTime present, it is promotionPrice when that is positive, else the parsed
        // sellingPrice. Without a promotionPreTime it is the parsed sellingPrice. A parse failure
        // is swallowed and leaves 0.0.
        var price = 0.0
        var retailPrice = 0.0
        try {
            if (bean.ac_type != 0) {
                price = bean.ac_price
            } else if (!TextUtils.isEmpty(bean.promotionPreTime)) {
                //预测活动价格
                price = if (bean.promotionPrice > 0) {
                    bean.promotionPrice
                } else {
                    bean.sellingPrice.toDouble()
                }
            } else {
                price = bean.sellingPrice.toDouble()
            }
        } catch (e: Exception) {
        }
        // The reference price is sellingPrice whenever the display price came from an activity or
        // a positive promotion, and retailPrice otherwise. Example: ac_type 0, promotionPreTime
        // set, promotionPrice 8.5 and sellingPrice "10" give a price of 8.5 and a reference of 10.
        try {
            if (bean.ac_type != 0) {
                retailPrice = bean.sellingPrice.toDouble() // 原价
            } else if (!TextUtils.isEmpty(bean.promotionPreTime)) {
                //预测活动价格
                if (bean.promotionPrice > 0) {
                    retailPrice = bean.sellingPrice.toDouble() // 原价
                } else {
                    retailPrice = bean.retailPrice
                }
            } else {
                retailPrice = bean.retailPrice
            }
        } catch (e: Exception) {
        }
        try {
            //活动价格
            acPrice = price
            modifiedPrice = price
            stepPrice = 0.01
            showPriceInfo(bean, price, retailPrice)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    public fun showPriceInfo(bean: PopAddBean, price: Double, retailPrice: Double) {
        try {
            // Hiding these first means every early return below leaves the tag, the reference
            // price and the icon hidden.
            priceTagText.visibility = View.GONE
            costPriceText.visibility = View.GONE
            priceUpIcon.visibility = View.GONE
            // When the user is not logged in, the quantity is zero or below, or priceEnable is
            // false, only the price text is blanked and the view's own visibility is left
            // unchanged.
            if (!AppUtils.isLoggedIn()) {
                priceText.text = ""
                return
            }
            if (bean.quantity <= 0) {
                priceText.text = ""
                return
            }
            if (!bean.priceEnable) { //不展示单价功能
                priceText.text = ""
                return
            }

            // The whole view is hidden when a limit-buy message exists, unless state is 4.
            visibility =
                if (DeviceUtils.hasPopLimitBuyMessage(bean) && state != 4)
                    View.GONE else View.VISIBLE

            //价格
            when (bean.ac_type) {
                1 -> {
                    //活动商品
                    priceTagText.text = ""
                    priceTagText.visibility = View.VISIBLE
                }

                2 -> {
                    priceTagText.text = ""
                    priceTagText.visibility = View.VISIBLE
                }

                else -> {
                    //普通商品
                    if (!TextUtils.isEmpty(bean.promotionPreTime)) {
                        //预测活动价格
                        if (bean.promotionPrice > 0) {
                            priceTagText.text = ""
                            priceTagText.visibility = View.VISIBLE
                        } else {
                            if (bean.label.contains("44")) {
                                priceTagText.text = ""
                                priceTagText.visibility = View.VISIBLE
                            } else {
                                priceTagText.text = ""
                                priceTagText.visibility = View.GONE
                            }
                        }
                    } else {
                        if (bean.label.contains("44")) {
                            priceTagText.text = ""
                            priceTagText.visibility = View.VISIBLE
                        } else {
                            priceTagText.text = ""
                            priceTagText.visibility = View.GONE
                        }
                    }
                }
            }

            // Tiered pricing applies when promotionInfo has price_type 1 and a non-empty
            // differential_price list; the range then replaces the single price, and both the
            // reference price and the edit icon stay hidden.
            if (bean.promotionInfo != null && bean.promotionInfo.getPrice_type() == 1 && !bean.promotionInfo.getDifferential_price()
                    .isNullOrEmpty()
            ) {
                //大宗 阶梯价格处理
                priceText.text = buildPriceRange(bean)
                costPriceText.visibility = View.GONE
                priceUpIcon.visibility = View.GONE
            } else {
                // The icon needs cartBasketType 10, can_change_price 1 and priceEditable, all at
                // once.
                priceUpIcon.visibility =
                    if (bean.cartBasketType == 10 && bean.can_change_price == 1 && priceEditable) View.VISIBLE else View.GONE
                // A non-empty unitR replaces unit, and it is written back into the bean, so the
                // caller's bean is changed.
                bean.unit = if (TextUtils.isEmpty(bean.unitR)) bean.unit else bean.unitR
                priceText.text = PriceFormatter.formatPriceWithUnit(
                    price,
                    "",
                    bean.unit,
                    bean.showUnit,
                    ""
                )
                //市场价处理
                if (price > 0.0 + 0.009 && retailPrice > price) {
                    //市场价格
                    costPriceText.text = PriceFormatter.formatPrice(retailPrice)
                    costPriceText.visibility = View.VISIBLE
                } else {
                    costPriceText.visibility = View.GONE
                }
            }


        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    public fun getXiugaiPrice(): Double {
        return modifiedPrice
    }

    companion object {
        @JvmStatic
        fun buildPriceRange(bean: PopAddBean): String {
            var str = bean.sellingPrice
            try {
                if (bean.promotionInfo != null && bean.promotionInfo.getPrice_type() == 1 && !bean.promotionInfo.getDifferential_price()
                        .isNullOrEmpty()
                ) {
                    str = ""
                    str += PriceFormatter.formatPrice(bean.promotionInfo.getDifferential_price()[bean.promotionInfo.getDifferential_price().size - 1].price)
                    str += " ~ "
                    str += PriceFormatter.formatPrice(bean.promotionInfo.getDifferential_price()[0].price)
                }
            } catch (e: Exception) {
            }
            return str
        }
    }
}
