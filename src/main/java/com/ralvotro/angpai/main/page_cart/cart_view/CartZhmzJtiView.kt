/*
 * Renders one gift promotion inside a cart item: a tagged description line, one row per selected
 * gift, and a button for choosing or changing gifts. Each gift row shows the quantity, unit price
 * and line total. setData draws everything from the bean and keeps it, and getGiftPost and
 * getSelectedGifts later read that same bean, so they reflect whatever setData last received.
 * showButton controls both the button's visibility and the quantity rule, and it is read when
 * setData or getGiftPost runs. setShowBut therefore has to be called before setData for the drawn
 * view to match.
 */
package com.ralvotro.angpai.main.page_cart.cart_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.device.DeviceUtils
import app.util.AppUtils
import com.evil.rlayout.RoundTextView
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean
import com.ralvotro.angpai.bean.place_bean.GiftMzList
import com.ralvotro.angpai.bean.place_bean.GiftPost
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import toast.StringUtils
import toast.ToastUtils

/**
 * 组合满赠视图组件
 * 用于在购物车商品项中展示单个满赠活动信息
 */
class CartZhmzJtiView : BaseXViewGroup {
    lateinit var msgText: TextView
    lateinit var giftContainer: LinearLayout
    lateinit var selectGiftButton: TextView
    /**
     * Last data passed to setData, or null when setData hid the view; both getters read from it.
     */
    @JvmField
    var bean: CartZhmzBean? = null
    /**
     * Also decides whether discount_type 3 quantities are multiplied by check_number.
     */
    var showButton: Boolean = true // 控制是否显示选择赠品按钮

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_zhmz_jti_item
    }

    /**
     * The child views are looked up here, so the layout from getLayoutId must already be in place
     * when iniCreate runs.
     */
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        // 初始化视图组件
        msgText = findViewById(R.id.tv_zhmzjt_msg)
        giftContainer = findViewById(R.id.ll_add_gift)
        selectGiftButton = findViewById(R.id.tv_select_gift)
    }

    override fun initListener() {
        super.initListener()
        // 设置选择赠品按钮点击事件
        selectGiftButton.setOnClickListener(CartZhmzJtiClickListener(this))
    }

    /**
     * 设置数据
     */
    fun setData(data: CartZhmzBean?) {
        // Stored before the null check, so passing null also empties what the getters return.
        bean = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // A leading space keeps the text apart from the tag; a missing describe leaves only that
        // space.
        val describe = StringBuilder()
            .append(" ")
            .append(if (TextUtils.isEmpty(data.describe)) "" else data.describe)
            .toString()

        // 带背景效果的标签
        val tmpText = RoundTextView(context)
        tmpText.text = "组合满赠"
        tmpText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        tmpText.setTextColor(context.getColor(R.color.C7))
        tmpText.setRadius(AppUtils.pxFromDp(2f).toFloat())

        // 根据类型设置不同的背景
        if (data.is_pack == 1) {
            // An is_pack of 1 picks the first gradient for the tag; any other value picks the
            // second.
            tmpText.background = DeviceUtils.createLeftRightGradient("#FFCF3A", "#FF9100")
        } else {
            tmpText.background = DeviceUtils.createLeftRightGradient("#70C6FF", "#2876FF")
        }

        // 使用 4dp，转换为像素并确保为整数，确保左右内边距相等
        val paddingHorizontal = AppUtils.pxFromDp(4f)
        val paddingVertical = AppUtils.pxFromDp(1f)
        tmpText.setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )

        tmpText.gravity = Gravity.CENTER
        // 使用带标签的文本格式（满赠类型标签）
        StringUtils.setTextWithTag(context, msgText, describe, tmpText)

        // 显示已添加的赠品
        giftContainer.removeAllViews()
        // Existing rows were removed just above, so repeated setData calls redraw the rows instead
        // of stacking them.
        var hasSelected = false
        val giftProducts = data.gift
        if (!giftProducts.isNullOrEmpty()) {
            for (product in giftProducts) {
                // Only entries with select equal to 1 are drawn; null and unselected gifts are
                // skipped.
                if (bean == null || product == null || product.select != 1) {
                    continue
                }

                hasSelected = true
                // Inflated with the container as parent but not attached, so its layout params
                // suit the container; addView below attaches it.
                val giftView = LayoutInflater.from(context).inflate(R.layout.item_zhmz_item, giftContainer, false)
                val productImage: ImageView = giftView.findViewById(R.id.iv_goods_pic)
                val productName: TextView = giftView.findViewById(R.id.tv_goods_name)
                val specification: TextView = giftView.findViewById(R.id.tv_goods_gs)
                val num: TextView = giftView.findViewById(R.id.tv_goods_num)
                val single: TextView = giftView.findViewById(R.id.tv_goods_price)
                val total = giftView.findViewById<TextView>(R.id.tv_goods_total_price)
                

                // 设置商品信息
                ImageLoader.loadGoodsImage(productImage, product.thumbnail)
                val nameLine =
                    StringBuilder().append(product.name).append(" ")

                a_2.B(nameLine, product.specification, productName)

                // 显示商品厂家
                specification.text = product.manufacturer_name


                // Quantity rule shared with getGiftPost. When the button is shown, discount_type
                // is 3 and check_number is positive, num is multiplied by check_number; num 2 and
                // check_number 3 give 6. In every other case num is used as it is.
                var multiple = product.num
                // 如果有多种活动类型，并且对应的环境是要选择倍数的，
                // 那么，要显示的数量或者计算价格的时候，
                // 应该是用num*check_number
                if (showButton) {
                    if (data.discount_type == 3) {
                        if (product.check_number > 0)
                            multiple *= product.check_number
                    }
                }

                num.text = multiple.toString()

                single.text = PriceFormatter.format(
                    product.price
                )

                // The line total comes from ToastUtils.multiply of the price and the same quantity
                // shown in num.
                total.text = PriceFormatter.format(
                    ToastUtils.multiply(
                        product.price,
                        multiple
                    )
                )

                giftContainer.addView(giftView)
            }
        }
        // 没有已选赠品时隐藏礼品容器
        giftContainer.visibility = if (hasSelected) View.VISIBLE else View.GONE

        // 更新按钮文本
        selectGiftButton.text = if (hasSelected) "修改赠品" else "选择赠品"
        // Visibility follows showButton as it stands at this call, whether or not any gift is
        // selected.
        selectGiftButton.visibility = if (showButton) VISIBLE else GONE
    }

    /**
     * 获取赠品提交数据
     */
    fun getGiftPost(): List<GiftPost> {
        // Returns an empty list when no data was set or when nothing is selected.
        val giftPosts: MutableList<GiftPost> = ArrayList()
        val data: CartZhmzBean? = bean
        if (data == null) {
            return giftPosts
        }

        val giftProducts = data.gift
        if (!giftProducts.isNullOrEmpty()) {
            for (product in giftProducts) {
                if (bean == null || product == null) {
                    continue
                }

                if (product.select == 1) {
                    // Uses the same multiplier rule as setData, so the posted quantity matches the
                    // number drawn for that row.
                    var multiple = product.num
                    // 如果有多种活动类型，并且对应的环境是要选择倍数的，
                    // 那么，要显示的数量或者计算价格的时候，
                    // 应该是用num*check_number
                    if (showButton) {
                        if (data.discount_type == 3) {
                            val checkNumber = product.check_number
                            if (checkNumber > 0)
                                multiple *= checkNumber
                        }
                    }
                    // Each entry carries the promotion's id from data, the gift's gift_id and the
                    // computed quantity.
                    giftPosts.add(
                        GiftPost(
                            data.id,
                            product.gift_id,
                            multiple
                        )
                    )
                }
            }
        }
        return giftPosts
    }

    /**
     * 获取当前已选择的赠品列表（用于回显）
     */
    fun getSelectedGifts(): MutableList<GiftMzList> {
        // Adds the gift objects themselves, so changes to the returned items also change the
        // entries in bean's list.
        val selectedGifts: MutableList<GiftMzList> = ArrayList()
        val data: CartZhmzBean? = bean
        if (data == null) {
            return selectedGifts
        }

        val giftProducts = data.gift
        if (!giftProducts.isNullOrEmpty()) {
            for (product in giftProducts) {
                if (bean == null || product == null) {
                    continue
                }

                if (product.select == 1) {
                    selectedGifts.add(product)
                }
            }
        }
        return selectedGifts
    }

    /**
     * 设置是否需要显示按钮
     */
    fun setShowBut(showBut: Boolean) {
        showButton = showBut
    }

    companion object {
        /**
         * 默认类型
         */
        const val DEFAULT_TYPE: Int = 0
    }
}
