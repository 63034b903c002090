/*
 * Renders one gift promotion inside a cart item, with a tag whose text and colours are chosen by
 * is_all, one row per selected gift, and a choose-or-change button. setData stores the bean and
 * draws from it, and getGiftPost and getSelectedGifts read the same bean afterwards. The drawn
 * rows show each gift's plain num, while getGiftPost works out the posted quantity on its own.
 * Here showButton affects only the button, and it is read when setData runs.
 */
package com.ralvotro.angpai.main.page_cart.cart_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.device.DeviceUtils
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
 * 满赠视图组件
 * 用于在购物车商品项中展示单个满赠活动信息
 */
class CartZhmzView : BaseXViewGroup {
    lateinit var msgText: TextView
    lateinit var giftContainer: LinearLayout
    lateinit var selectGiftButton: TextView
    /**
     * Last data given to setData, or null when setData hid the view; the getters read from it.
     */
    @JvmField
    var bean: CartZhmzBean? = null
    /**
     * Read when setData runs, so setShowBut must be called first for the button to follow it.
     */
    var showButton: Boolean = true // 控制是否显示选择赠品按钮

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_zhmz_item
    }

    /**
     * The child views are bound here, so the layout must already be inflated when iniCreate runs.
     */
    override fun iniCreate(context: Context?) {
        super.iniCreate(context)
        // 初始化视图组件
        msgText = findViewById(R.id.tv_zhmz_msg)
        giftContainer = findViewById(R.id.ll_add_gift)
        selectGiftButton = findViewById(R.id.tv_select_gift)
    }

    override fun initListener() {
        super.initListener()
        // 设置选择赠品按钮点击事件
        selectGiftButton.setOnClickListener(CartZhmzClickListener(this))
    }

    /**
     * 设置数据
     */
    fun setData(data: CartZhmzBean?) {
        // Stored before the null check, so passing null also empties what getGiftPost and
        // getSelectedGifts return.
        bean = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // 设置主标签文本（带背景效果）
        val mainTag = if (data.is_all == 1) "全场满赠" else "组合满赠"

        // A leading space separates the text from the tag; a missing describe leaves just the
        // space.
        val describe = StringBuilder()
            .append(" ")
            .append(if (TextUtils.isEmpty(data.describe)) "" else data.describe)
            .toString()

        // 使用带背景效果的标签
        val tmpText = View.inflate(context, R.layout.view_zhmz_item_tag, null) as RoundTextView
        // The tag comes from its own layout. An is_all of 1 gives the first text and the first
        // gradient; any other value gives the second of each.
        tmpText.text = mainTag
        tmpText.background = if (data.is_all == 1) DeviceUtils.createLeftRightGradient(
            "#EF2B61",
            "#FF5428"
        )
        else DeviceUtils.createLeftRightGradient("#70C6FF", "#2876FF")
        // 使用带标签的文本格式（满赠类型标签）
        StringUtils.setTextWithTag(context, msgText, describe, tmpText)

        // 显示已添加的赠品
        giftContainer.removeAllViews()
        // Rows were cleared just above, so calling setData again redraws them instead of stacking
        // them.
        var hasSelected = false
        val giftPosts = data.gift
        if (!giftPosts.isNullOrEmpty()) {
            for (gift in giftPosts) {
                if (bean == null || gift == null) {
                    continue
                }

                // Only gifts with select equal to 1 get a row; null entries and all others are
                // skipped.
                if (gift.select == 1) {
                    hasSelected = true
                    val giftView = LayoutInflater.from(context).inflate(R.layout.item_zhmz_item, giftContainer, false)
                    val productImage: ImageView = giftView.findViewById(R.id.iv_goods_pic)
                    val productName: TextView = giftView.findViewById(R.id.tv_goods_name)
                    val specification: TextView = giftView.findViewById(R.id.tv_goods_gs)
                    val num: TextView = giftView.findViewById(R.id.tv_goods_num)
                    val single: TextView = giftView.findViewById(R.id.tv_goods_price)
                    val total = giftView.findViewById<TextView>(R.id.tv_goods_total_price)

                    // 设置商品信息
                    ImageLoader.loadGoodsImage(productImage, gift.thumbnail)
                    val nameLine =
                        StringBuilder().append(gift.name).append(" ")

                    a_2.B(nameLine, gift.specification, productName)

                    // 显示商品厂家
                    specification.text = gift.manufacturer_name

                    // The shown quantity is num unchanged, with no check_number factor.
                    num.text = gift.num.toString()

                    single.text = PriceFormatter.format(
                        gift.price
                    )

                    // The line total comes from ToastUtils.multiply of the price and num.
                    total.text = PriceFormatter.format(
                        ToastUtils.multiply(
                            gift.price,
                            gift.num
                        )
                    )

                    giftContainer.addView(giftView)
                }
            }
        }

        // 没有已选赠品时隐藏礼品容器
        giftContainer.visibility = if (hasSelected) View.VISIBLE else View.GONE

        // 更新按钮文本
        selectGiftButton.text = if (hasSelected) "修改赠品" else "选择赠品"
        // Button visibility depends only on showButton, not on whether any gifts are selected.
        selectGiftButton.visibility = if (showButton) VISIBLE else GONE
    }

    /**
     * 获取赠品提交数据
     */
    fun getGiftPost(): List<GiftPost> {
        val giftPosts: MutableList<GiftPost> = ArrayList()
        val data: CartZhmzBean? = bean
        if (data == null) {
            return giftPosts
        }

        val gifts = data.gift
        if (!gifts.isNullOrEmpty()) {
            for (product in gifts) {
                if (bean == null || product == null) {
                    continue
                }

                if (product.select == 1) {
                    var multiple = product.num
                    // For discount_type 3 the quantity is num times whatever check_number holds,
                    // whatever showButton is; num 2 and check_number 3 post 6. Other types post
                    // num as it is.
                    if (data.discount_type == 3) {
                        val checkNumber = product.check_number
                        multiple *= checkNumber
                    }
                    // Each entry uses the gift entry's own id, its gift_id and the computed
                    // quantity.
                    giftPosts.add(
                        GiftPost(
                            product.id,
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
        val selectedGifts: MutableList<GiftMzList> = ArrayList()
        val data: CartZhmzBean? = bean
        if (data == null) {
            return selectedGifts
        }

        val gifts = data.gift
        if (!gifts.isNullOrEmpty()) {
            for (product in gifts) {
                if (bean == null || product == null) {
                    continue
                }

                // The gift objects themselves are returned, so edits to them reach the entries in
                // bean's list.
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
