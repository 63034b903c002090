/*
 * Holds the cart's current rows and response root in shared static state and derives everything
 * else from them. This includes views of goods, bundles, invalid goods and gift coupons filtered
 * by item type, selection checks, request payloads and the displayed total. CartListView fills
 * cartItems and cartRoot after each cart load. The API helpers show a loading view on cartListView
 * and submit requests whose callbacks handle the reply. Every getter rebuilds its list from
 * cartItems on each call, so results reflect whatever list was stored last. calculatePrice also
 * writes the gift amount back into cartRoot.
 */
package com.ralvotro.angpai.main.page_cart

import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.cart_bean.BaseCartBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.CartItem
import com.ralvotro.angpai.bean.cart_bean.CartPrice
import com.ralvotro.angpai.bean.cart_bean.CartRoot
import com.ralvotro.angpai.bean.cart_bean.CartZhInfoBean
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean
import com.ralvotro.angpai.bean.cart_bean.CheckGoods
import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods
import com.ralvotro.angpai.bean.goods.PlaceGoods
import com.ralvotro.angpai.bean.place_bean.GiftMzList
import toast.ToastUtils

object CartListTool {
    /**
     * Must be assigned before any request helper runs, otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartListView: CartListView

    //删除指定商品
    @JvmStatic
    fun deleteCartGoods(list: List<*>?) {
        cartListView.showLoadingView()
        // The cast is unchecked because of type erasure, so the elements are not verified to be
        // ChoiceGoods at this point.
        CommonApi.buildDellCartGoodsApi(list as List<ChoiceGoods>)
            .submit(DeleteCartGoodsCallback())
    }


    /**
     * Sums selected single goods, selected bundles and selected gift entries into price.price, and
     * the gift entries alone into price.mzPrice. It then stores mzPrice in
     * cartRoot.coupon.myZpAmount, where refreshView adds it to the non-coupon amount.
     */
    fun calculatePrice(): CartPrice {
        val price = CartPrice()
        //计算单独商品
        val cartGoods: List<CartGoods> = getGoods()

        for (i in cartGoods.indices) {
            val itemGoods: CartGoods = cartGoods[i]
            if (itemGoods.selection == 1) {
                // Without tiered prices the line total is the unit price for cartTempNumber times
                // cartTempNumber. With tiers, each tier's price times its number is added, so
                // tiers (2.5, 4) and (3, 2) add 10 + 6 = 16.
                if (itemGoods.multiPrice == null || itemGoods.multiPrice.isEmpty()) {
                    price.price = ToastUtils.add(
                        price.price,
                        ToastUtils.multiply(
                            itemGoods.getNumPrice(itemGoods.cartTempNumber),
                            itemGoods.cartTempNumber
                        )
                    )
                } else {
                    for (j in itemGoods.multiPrice.indices) {
                        val singlePrice: Double = itemGoods.multiPrice.get(j).price.toDouble()
                        val singleNum: Double = itemGoods.multiPrice.get(j).number.toDouble()
                        price.price = ToastUtils.add(
                            price.price, ToastUtils.multiply(singlePrice, singleNum)
                        )
                    }
                }
                // Gift goods attached to a selected item are charged at giveawayQuantity times
                // giftPrice.
                if (!itemGoods.giftGoodsViews.isNullOrEmpty())
                    for (k in itemGoods.giftGoodsViews!!.indices) {
                        val giftBean: PlaceGoods.GiftGoods = itemGoods.giftGoodsViews!![k]
                        price.price = ToastUtils.add(
                            price.price,
                            ToastUtils.multiply(giftBean.giveawayQuantity, giftBean.giftPrice)
                        )
                    }

            }
        }


        //计算组合包价格
        val packList: List<CartItem> = getBundleItems()
        // Bundle rows of item type 5 are not returned by getGoods, so they are summed here from
        // each member's cartNumber times price.
        for (i in packList.indices) {
            val itemGoods: CartItem = packList[i]
            if (itemGoods.selection == 1) {
                for (j in itemGoods.list.indices)
                    price.price = ToastUtils.add(
                        price.price,
                        ToastUtils.multiply(
                            itemGoods.list[j].cartNumber,
                            itemGoods.list[j].price
                        )
                    )
            }
        }

        //计算满赠优惠
        val listCPGift: List<CartZhmzBean>? = getCouponGifts()
        if (!listCPGift.isNullOrEmpty())
            for (i in listCPGift.indices) {
                val itemGift: CartZhmzBean? = listCPGift[i]
                // Null beans and beans without gifts are skipped, and inside a bean only gifts
                // whose select is 1 count.
                if (itemGift == null || itemGift.gift.isNullOrEmpty()) continue

                for (j in itemGift.gift.indices) {
                    val giftItem: GiftMzList = itemGift.gift.get(j)
                    if (giftItem.select != 1) continue

                    var point = 0

                    point = giftItem.num;
                    // For discount_type 3 the count is scaled by check_number. For example, num 2,
                    // check_number 3 and price 5 give 6 × 5 = 30, which is added to both totals.
                    if (itemGift.discount_type == 3) {
                        point = point * giftItem.check_number
                    }


                    val mzAmount = ToastUtils.multiply(point, giftItem.price)
                    price.price = ToastUtils.add(
                        price.price,
                        mzAmount
                    )
                    //计算总共赠品价格
                    price.mzPrice = ToastUtils.add(
                        price.mzPrice,
                        mzAmount
                    )
                }


            }

        // Creates an empty root when no cart has been loaded, so the gift amount still has a place
        // to be stored.
        if (cartRoot == null) {
            cartRoot = CartRoot()
        }
        cartRoot!!.coupon.myZpAmount = price.mzPrice

        return price
    }


    @JvmField
    var cartItems: ArrayList<BaseCartBean>? = null

    fun getCartItems(): ArrayList<BaseCartBean> {
        // A null or empty list is swapped for a fresh one, so callers receive the same non-null
        // list that is stored.
        if (cartItems.isNullOrEmpty()) cartItems = ArrayList()
        return cartItems!!
    }


    /**
     * 获取所有商品
     */
    fun getGoods(): ArrayList<CartGoods> {
        // Collects single goods (type 1) and the member goods of combination rows (type 2). Bundle
        // rows (type 5) and invalid goods (type 4) are left out.
        if (cartItems.isNullOrEmpty()) return ArrayList()

        val cartGoods = ArrayList<CartGoods>()
        for (i in cartItems!!.indices) {
            if (cartItems!![i].itemType == 1)
                cartGoods.add(cartItems!![i].baseBean as CartGoods)

            //组合商品
            if (cartItems!![i].itemType == 2)
                cartGoods.addAll((cartItems!![i].baseBean as CartItem).list)
        }
        return cartGoods
    }

    /**
     * 获取失效商品
     */
    fun getInvalidGoods(): ArrayList<CartGoods> {
        // Only type 4 rows count as invalid goods.
        if (cartItems.isNullOrEmpty()) return ArrayList()

        val invalidGoods = java.util.ArrayList<CartGoods>()

        for (i in cartItems!!.indices) {
            if (cartItems!![i].itemType == 4)
                invalidGoods.add(cartItems!![i].baseBean as CartGoods)
        }
        return invalidGoods
    }

    /**
     * 获取失效商品选择操作
     */
    @JvmStatic
    fun getInvalidChoiceGoods(): ArrayList<ChoiceGoods> {
        val choiceGoods = ArrayList<ChoiceGoods>()
        for (i in getInvalidGoods().indices) {
            val goods: CartGoods = getInvalidGoods().get(i)
            // Wraps each invalid goods in ChoiceGoods, the element type deleteCartGoods expects.
            choiceGoods.add(ChoiceGoods(goods))
        }
        return choiceGoods
    }


    /**
     * 判断是否全部选中
     */
    fun isAllSelected(): Boolean {
        // An empty cart reports false. Otherwise any goods or bundle with selection 0 makes the
        // result false, so any other selection value counts as selected.
        if (getGoods().isNullOrEmpty() && getBundleItems().isNullOrEmpty()) return false

        var ret = true
        for (i in getGoods().indices) {
            if (getGoods()[i].selection == 0) {
                ret = false
                break
            }
        }

        for (i in getBundleItems().indices) {
            if (getBundleItems()[i].selection == 0) {
                ret = false
                break
            }
        }
        return ret
    }


    /**
     * 获取所有所有赠品券
     */
    fun getCouponGifts(): ArrayList<CartZhmzBean>? {
        if (cartItems.isNullOrEmpty()) return ArrayList()

        val couponGift = java.util.ArrayList<CartZhmzBean>()

        for (i in cartItems!!.indices) {
            // Gift coupon rows use item types 25 and 26, which CartListView assigns by
            // discount_type.
            if (cartItems!![i].itemType == 25 || cartItems!![i].itemType == 26)
                couponGift.add(cartItems!![i].baseBean as CartZhmzBean)
        }
        return couponGift
    }


    /**
     * 更新选择状态
     */
    @JvmStatic
    fun updateSelection(list: ArrayList<*>?) {
        cartListView.showLoadingView()
        CommonApi.buildUpdateSelect(list as List<CheckGoods>)
            .submit(UpdateSelectCallback())
    }


    @JvmStatic
    fun openCart(item: CartItem?) {
        // A null item throws at the !! assertion before any request is built.
        CommonApi.cartOpen(item!!)
            .submit(CartOpenCallback())
    }

    /**
     * 获取选中的商品
     */
    @JvmStatic
    fun getSelectedGoods(): ArrayList<CartGoods> {
        // Returns the selected goods from getGoods. Each selected bundle is added as a synthetic
        // CartGoods with packId as id, packNum as both quantities and an empty fullCombinationId.
        val cartGoods = ArrayList<CartGoods>()
        for (i in CartListTool.getGoods().indices) {
            val itemGoods: CartGoods? = CartListTool.getGoods().get(i)
            if (itemGoods!!.selection == 1) cartGoods.add(itemGoods)
        }

        val packList: ArrayList<CartItem> = getBundleItems()
        for (i in packList.indices)
            if (packList.get(i).selection == 1) {
                val goods: CartGoods = CartGoods()
                goods.fullCombinationId = ""
                goods.basketType = packList.get(i).basketType
                goods.id = packList.get(i).packId
                goods.cartTempNumber = packList.get(i).packNum
                goods.cartNumber = packList.get(i).packNum
                cartGoods.add(goods)
            }

        return cartGoods
    }

    /**
     * 获取选中的商品选择操作
     */
    @JvmStatic
    fun getSelectedChoiceGoods(): ArrayList<ChoiceGoods?> {
        val selectGoodsList = ArrayList<ChoiceGoods?>()
        // Maps the selected goods to ChoiceGoods, so selected bundles appear as their synthetic
        // entries.
        for (i in getSelectedGoods().indices)
            getSelectedGoods().get(i).let {
                selectGoodsList.add(
                    ChoiceGoods(
                        it.basketType,
                        it.id,
                        it.cartNumber,
                        it.basketId,
                        it.price,
                        it.goodsLabels
                    )
                )
            }
        return selectGoodsList
    }

    @JvmField
    var cartRoot: CartRoot? = null


    /**
     * 获取购物车商品
     */
    @JvmStatic
    fun getCheckGoods(): ArrayList<CheckGoods> {
        // Includes every goods and bundle whatever its selection. Invalid goods are not included,
        // because getGoods skips type 4.
        val cartGoods = ArrayList<CheckGoods>()
        for (i in CartListTool.getGoods().indices)
            CartListTool.getGoods().get(i).let {
                cartGoods.add(CheckGoods(it))
            }
        val packList = getBundleItems()
        for (i in packList.indices)
            packList.get(i).let {
                cartGoods.add(CheckGoods(it))
            }
        return cartGoods
    }


    /**
     * 获取所有组合包
     */
    fun getBundleItems(): ArrayList<CartItem> {
        if (cartItems.isNullOrEmpty()) return ArrayList()

        val bundleItems = ArrayList<CartItem>()

        for (i in cartItems!!.indices) {
            // Only type 5 rows are bundles.
            if (cartItems!![i].itemType == 5)
                bundleItems.add(cartItems!![i].baseBean as CartItem)
        }
        return bundleItems
    }


    //添加优惠赠品
    fun addDiscountGift(item: CartZhInfoBean) {
        cartListView.showLoadingView()
        CommonApi.addDiscountGift(item)
            .submit(AddDiscountGiftCallback())
    }

    //更新商品数量
    @JvmStatic
    fun updateGoodsNum(goods: CartGoods?) {
        cartListView.showLoadingView()
        // Sends goods.cartTempNumber as the new count, not cartNumber.
        CommonApi.buildUpdateCartGNumApi(goods!!, goods.cartTempNumber)
            .submit(UpdateGoodsNumCallback())
    }
}
