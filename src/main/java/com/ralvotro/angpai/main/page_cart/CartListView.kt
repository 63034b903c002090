/*
 * Loads the cart from the server, flattens the response into typed rows for CartGoodsAdapter, and
 * refreshes the totals and hint views on the owning CartFragment. httpRequestData requests the
 * cart with the current siftBean filter and splits invalid goods out. It then builds header,
 * goods, combination, bundle, invalid and gift rows, and stores the rows and response root in
 * CartListTool before calling simpleRequestData and refreshView. refreshView reads only
 * CartListTool state, so it must run after that store. fragment is lateinit and must be set before
 * either method runs.
 */
package com.ralvotro.angpai.main.page_cart

import app.cart.adapter.CartGoodsAdapter
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.cart_bean.BaseCartBean
import com.ralvotro.angpai.bean.cart_bean.CartCoupon
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.CartItem
import com.ralvotro.angpai.bean.cart_bean.CartPrice
import com.ralvotro.angpai.bean.cart_bean.CartRoot
import com.ralvotro.angpai.bean.cart_bean.CartShipTips
import com.ralvotro.angpai.bean.cart_bean.CartSiftBean
import com.ralvotro.angpai.bean.cart_bean.CartYouhuiTips
import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ShopUtils
import toast.ToastUtils
import app.util2.AppUtils

class CartListView : BaseLitsViewGroup {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    lateinit var fragment: CartFragment


    override fun isRefresh(): Boolean {
        return true
    }

    // 刷新全选状态 商品总价
    fun refreshView() {
        // The check-all image is checked only when isAllSelected finds no unselected goods or
        // bundle. It is unchecked for an empty cart.
        if (CartListTool.isAllSelected()) {
            fragment.checkAllImage.setImageResource(R.drawable.icon_checkbox_regist_h)
        } else
            fragment.checkAllImage.setImageResource(R.drawable.icon_checkbox_cart_un)


        // calculatePrice must run before the coupon block below, because it writes
        // coupon.myZpAmount, which unCouponAmount adds.
        val price: CartPrice = CartListTool.calculatePrice()
        fragment.priceText.setText(PriceFormatter.format(price.price))
        fragment.refreshEmptyState(CartListTool.getCartItems())

        if (CartListTool.cartRoot == null) {
            CartListTool.cartRoot = CartRoot()
        }
        val cartRoot = CartListTool.cartRoot

        // When isWzTypeOne is true, the discount and shipping hints are hidden and no coupon
        // amount request is sent.
        if (AppUtils.isWzTypeOne()) {
            fragment.aboveView.getYouhuiTxt().setVisibility(GONE)
            fragment.aboveView.getByLyoutView().setVisibility(GONE)
        } else {
            try {
                val coupon: CartCoupon = cartRoot!!.coupon
                val shipping_fee_tips: CartShipTips = cartRoot.shippingFeeTips
                val discount_detail: CartYouhuiTips = cartRoot.discountDetail
                // Gift value counts toward the non-coupon amount, so unCouponAmount 10 with
                // myZpAmount 5 shows 15.
                val unCouponAmount: Double = ToastUtils.add(
                    coupon.unCouponAmount, coupon.myZpAmount
                )
                fragment.couponPriceText.setText(
                    "可用券金额 " + ShopUtils.trimNumber(coupon.couponAmount)
                )
                fragment.noCouponPriceText.setText(
                    "不可用券金额 " + ShopUtils.trimNumber(unCouponAmount)
                )
                // Each amount line is shown only when its value is positive.
                fragment.couponPriceText.setVisibility(if (coupon.couponAmount > 0) VISIBLE else GONE)
                fragment.noCouponPriceText.setVisibility(if (unCouponAmount > 0) VISIBLE else GONE)

                // Builds an HTML snippet from the special and full-reduction discounts, with an
                // extra space between the two parts. When both are zero it stays empty and the
                // line is hidden.
                var youhui = ("")
                if (discount_detail.special > 0) {
                    youhui =
                        youhui + "<font color='#222222'>特价/秒杀优惠</font> <font color='#E62129'>" + PriceFormatter.format(
                            discount_detail.special
                        ) + "</font> "
                }
                if (discount_detail.single_reduce > 0) {
                    if (!TextUtils.isEmpty(youhui)) youhui = "$youhui "
                    youhui =
                        "$youhui<font color='#222222'>满减优惠</font> <font color='#E62129'>" + PriceFormatter.format(
                            discount_detail.single_reduce
                        ) + "</font> "
                }


                fragment.aboveView.getYouhuiTxt().setVisibility(if (TextUtils.isEmpty(youhui)) GONE else VISIBLE)
                fragment.aboveView.getYouhuiTxt()
                    .setText(Html.fromHtml(youhui))

                var by = ("")
                // moreBuyAmount takes precedence over moreAmount. When neither is positive a fixed
                // message is used, so by is never empty and its layout is always shown in this
                // branch.
                if (shipping_fee_tips.moreBuyAmount > 0) {
                    by =
                        "<font color='#222222'>再购买</font> <font color='#E62129'><b>" + PriceFormatter.format(
                            shipping_fee_tips.moreBuyAmount
                        ) + "</b></font>"
                    by = by + "<font color='#222222'>即起配</font>"
                } else if (shipping_fee_tips.moreAmount > 0) {
                    by =
                        "<font color='#222222'>再购买</font> <font color='#E62129'><b>" + PriceFormatter.format(
                            shipping_fee_tips.moreAmount
                        ) + "</b></font>"
                    by = by + "<font color='#222222'>即可免运费</font>"
                } else {
                    by = "<font color='#222222'>今日该订单可减免运费</font>"
                }

                fragment.aboveView.getByLyoutView().setVisibility(if (TextUtils.isEmpty(by)) GONE else VISIBLE)
                fragment.aboveView.getByView()
                    .setText(Html.fromHtml(by))
                fragment.aboveView.setZhmzData(cartRoot.full_combination_gift)
                val choiceGoods: ArrayList<ChoiceGoods?> = CartListTool.getSelectedChoiceGoods()
                // With nothing selected, the coupon and discount layouts are hidden. Otherwise the
                // coupon amount is requested for the selected goods, and CouponAmountCallback
                // updates the fragment.
                if (choiceGoods.size <= 0) {
                    fragment.couponPriceLayout.setVisibility(GONE)
                    fragment.discountPriceLayout.setVisibility(GONE)
                    fragment.discountDetailView.setVisibility(GONE)
                } else
                    CommonApi.buildgetCouponAmount(choiceGoods as List<ChoiceGoods>)
                        .submit(CouponAmountCallback(fragment))
            } catch (e: Exception) {
                // Any exception, such as a missing part of cartRoot, is logged, and the views not
                // yet updated keep their previous content.
                LogUtils.e(e)
            }
        }


    }


    /**
     * The getter creates a CartSiftBean on first read, so reads never see null.
     */
    var siftBean: CartSiftBean? = null // 设置头部选择 通过这个获取 数据
        get() {
            if (field == null)
                field = CartSiftBean()
            return field
        }


    //刷新网络
    override fun httpRequestData(page: Int) {
        MyEvent.sendEvent(EventCode.GET_CARTNUM)
        if (siftBean == null) siftBean = CartSiftBean()
        // Reloads the whole cart with siftBean as the filter, and a successful reply replaces all
        // stored rows.
        CommonApi.buildCartApi(siftBean!!, 2)
            .submit(object : RequestBack<ResponseData<CartRoot>>() {
                override fun onStart() {
                }

                override fun onSuccess(data: ResponseData<CartRoot>) {
                    hideLoading()
                    // initialized is reset on success, on a non-200 code and on failure alike.
                    fragment.initialized = (false)
                    if (data.code == 200) {
                        setIsAllEmpty(false)
                        val list = ArrayList<BaseCartBean>()
                        val invalidList: MutableList<CartGoods> = ArrayList()

                        val haveContent = data.content!!.list
                        // An empty or missing list is treated as an empty cart, so the previous
                        // cart items, root and view are replaced.
                        var tabList: List<CartItem> = haveContent ?: ArrayList()

                        if (siftBean != null) {
                            // goodsLabel 11 and 18 each keep only the tabs whose tag equals the
                            // matching literal; any other label keeps every tab.
                            when (siftBean!!.goodsLabel) {
                                11 -> {
                                    val newTabList: MutableList<CartItem> = ArrayList()
                                    for (i in tabList.indices) {
                                        if ("秒杀" == tabList[i].tag) newTabList.add(tabList[i])
                                    }
                                    tabList = newTabList
                                }

                                18 -> {
                                    val newTabList: MutableList<CartItem> = ArrayList()
                                    for (i in tabList.indices) {
                                        if ("组合包" == tabList[i].tag) newTabList.add(tabList[i])
                                    }
                                    tabList = newTabList
                                }
                            }
                        }

                        var bundlePrice = 0.0
                        for (tab in tabList) {
                            val baseList = ArrayList<CartGoods>()
                            val bibList: MutableList<CartGoods> = tab.list
                            var jj = 0
                            // Invalid goods (basketStatus 1) move to invalidList and are removed
                            // from tab.list itself, so the CartItem kept as a row holds only valid
                            // goods. jj steps back so the element shifted into the same index is
                            // not skipped. For example, in [a(1), b(0)], a is removed at 0 and b
                            // is then read at 0.
                            while (jj < bibList.size) {
                                val baseBean: CartGoods = bibList[jj]
                                when (baseBean.basketStatus) {
                                    //失效
                                    1 -> {
                                        invalidList.add(baseBean)
                                        bibList.removeAt(jj)
                                        jj--;
                                    }

                                    else -> baseList.add(baseBean)
                                }
                                jj++;
                            }
                            // A tab with no valid goods left adds no row. combinationType 1 or 2
                            // becomes one type 2 row, 3 becomes one type 5 bundle row, and any
                            // other value becomes a type 3 header followed by one type 1 row per
                            // goods.
                            when (tab.combinationType) {
                                1, 2 -> if (!baseList.isNullOrEmpty()) {
                                    val cardItemBean = BaseCartBean(2)    //组合
                                    cardItemBean.baseBean = tab
                                    list.add(cardItemBean)
                                }

                                3 -> if (!baseList.isNullOrEmpty()) {
                                    val cardItemBean = BaseCartBean(5)   //组合包
                                    cardItemBean.baseBean = tab
                                    list.add(cardItemBean)
                                }

                                else -> if (!baseList.isNullOrEmpty()) {
                                    val cardItemBean = BaseCartBean(3)
                                    cardItemBean.baseBean = tab
                                    list.add(cardItemBean)
                                    for (j in baseList.indices) {
                                        val cartBean = BaseCartBean(1)
                                        // weizhi marks the first (1) and last (2) goods of a
                                        // group. With a single goods the second assignment wins,
                                        // so it gets 2.
                                        if (j == 0) baseList[j].weizhi = 1
                                        if (j == baseList.size - 1) baseList[j].weizhi = 2
                                        cartBean.baseBean = baseList.get(j)
                                        list.add(cartBean)
                                    }
                                }
                            }
                            if (!tab.allPrice.isNullOrEmpty())
                                bundlePrice = ToastUtils.add(
                                    bundlePrice,
                                    tab.allPrice.toDouble()
                                )
                        }
                        // Invalid goods are listed only when goodsLabel is 0, under a synthetic
                        // grey header CartItem and as type 4 rows.
                        if (!invalidList.isNullOrEmpty() && siftBean!!.goodsLabel == 0) {
                            val bean = CartItem()
                            bean.color = "#bebebe"
                            bean.tag = "失效"
                            bean.msg = "商品已失效"
                            val cardBean = BaseCartBean(3)
                            cardBean.baseBean = bean
                            list.add(cardBean)
                            for (l in invalidList.indices) {
                                val cartBean = BaseCartBean(4)  //无效
                                cartBean.baseBean = invalidList[l]
                                list.add(cartBean)
                            }
                        }


                        //满赠
                        val fullCombinationGift = data.content!!.full_combination_gift

                        if (!fullCombinationGift.isNullOrEmpty()) {
                            for (i in fullCombinationGift.indices) {
                                val bean2 = fullCombinationGift[i]
                                // Gift entries with discount_type 3 become type 26 rows and all
                                // others type 25; CartListTool.getCouponGifts reads both types.
                                if (bean2.discount_type == 3) {
                                    val cardBean = BaseCartBean(26)
                                    cardBean.baseBean = bean2
                                    list.add(cardBean)
                                    continue
                                }
                                val cardBean = BaseCartBean(25)
                                cardBean.baseBean = bean2
                                list.add(cardBean)
                            }
                        }


                        // A type 100 row, laid out as a 10dp line, closes a non-empty list, while
                        // an empty list stays empty.
                        if (!list.isNullOrEmpty()) list.add(BaseCartBean(100))

                        // The rows and root must be stored before simpleRequestData and
                        // refreshView, which read them through CartListTool.
                        CartListTool.cartItems = list
                        CartListTool.cartRoot = data.content
                        simpleRequestData(CartListTool.getCartItems(), 0, 0)
                        refreshView()
                    } else {
                        // A non-200 code shows the empty state but leaves the previous rows and
                        // root in CartListTool.
                        fragment.refreshEmptyState(ArrayList<Any>())
                        setIsAllEmpty(true)
                    }
                }

                override fun onFailed(err: ERR) {
                    // On failure the empty state is shown and the stored rows and root are left in
                    // place, as with a non-200 code.
                    setIsAllEmpty(true)
                    fragment.refreshEmptyState(ArrayList<Any>())
                    fragment.initialized = (false)
                    hideLoading()
                }
            })

    }


    /**
     * Registers one layout per row type, and the types must match those built in httpRequestData.
     * Types 1 and 4 share the goods layout.
     */
    override fun setAdapter(): BaseQuickAdapter<*, *> {
        val adapter = CartGoodsAdapter(ArrayList<BaseCartBean>())
        adapter.addItemType(3, R.layout.item_cart_group)
        adapter.addItemType(1, R.layout.item_cart_goods_new)
        adapter.addItemType(4, R.layout.item_cart_goods_new)
        adapter.addItemType(2, R.layout.item_cart_goods_new_zh)
        adapter.addItemType(5, R.layout.item_cart_goods_new_bao)
        adapter.addItemType(25, R.layout.item_cart_goods_new_zhmz)
        adapter.addItemType(26, R.layout.item_cart_goods_new_zhmz_jti)
        adapter.addItemType(100, R.layout.view_line_10dp)
        return adapter
    }

    override fun setLoading_bg(): Int {
        // The loading overlay uses a transparent background.
        return context.getColor(R.color.transparent)
    }

}
