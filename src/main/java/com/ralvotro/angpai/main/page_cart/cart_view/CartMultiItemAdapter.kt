/*
 * Binds the cart RecyclerView rows by view type: 23 is a list of gifts, 24 is a gift pool with an
 * expand toggle, and 21 is a single goods row. Each item is a BaseCartBean whose baseBean holds
 * the payload: a CartItem for types 23 and 24, a CartGoods for type 21. Goods rows show
 * cartTempNumber and a price computed from it, so a notifyItemChanged after that field changes
 * shows the new count and price. Goods rows also register check_0, iv_btn_cut, et_num_in and
 * iv_btn_add as child click targets, the same ids CartItemChildClickListener handles.
 */
package com.ralvotro.angpai.main.page_cart.cart_view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.cart_bean.BaseCartBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.CartItem
import com.ralvotro.angpai.bean.cart_bean.CartZhInfoBean
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.item.GoodsStateTabsView
import com.ralvotro.angpai.tools.item.GoodsTypeTabsView
import app.adapter.ActionClickListener
import kotlin.jvm.internal.g_2

class CartMultiItemAdapter(list: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    public override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a BaseCartBean; any other entity type makes this cast throw.
        val cartBean = item as BaseCartBean
        // View types other than 21, 23 and 24 are left unbound.
        when (helper!!.itemViewType) {
            23 -> {//赠品列表
                val baseBean = cartBean.baseBean as CartItem?
                val giftList = baseBean!!.giftList
                val cart_zp_lyout = helper.getView<LinearLayout>(R.id.cart_zp_lyout)
                // Holders are recycled, so the old gift rows are removed before new ones are
                // inflated. Without this, rows would pile up on each bind.
                cart_zp_lyout.removeAllViews()
                for (i in giftList.indices) {
                    val cartZhBean = giftList[i]
                    val inflate = View.inflate(mContext, R.layout.item_cart_goods_new_zh_zp2_item, null)
                    val cart_zp_text = inflate.findViewById<TextView>(R.id.cart_zp_text)
                    val cart_zp_num = inflate.findViewById<TextView>(R.id.cart_zp_num)
                    val cart_zp_price = inflate.findViewById<TextView>(R.id.cart_zp_price)
                    cart_zp_text.text = cartZhBean.name
                    com.fuiou.pay.lib.bank.activity.a_2.B(StringBuilder("x"), cartZhBean.number, cart_zp_num)
                    cart_zp_price.text = PriceFormatter.formatPrice(cartZhBean.price)
                    // The price line shows only for a non-null price above zero. For example, a
                    // price of 0 hides it and 2.5 shows it.
                    if (cartZhBean.price == null) {
                        cart_zp_price.visibility = View.GONE
                    } else {
                        if (cartZhBean.price.toDouble() > 0.0) {
                            cart_zp_price.visibility = View.VISIBLE
                        } else {
                            cart_zp_price.visibility = View.GONE
                        }
                    }
                    cart_zp_lyout.addView(inflate)
                }
            }

            24 -> {//赠品池
                // The toggle view is registered as a child click target here and also gets its own
                // OnClickListener below.
                helper.addOnClickListener(R.id.cart_zp_but_lyout)
                val baseBean = cartBean.baseBean as CartItem?
                val giftPool = baseBean!!.giftPool
                // The pool's threshold text is shown as the pool title.
                helper.setText(R.id.cart_zp_name, giftPool.threshold)
                // zhList is the fallback list. It stays empty unless the pool is collapsed and has
                // a selected entry.
                var zhList = ArrayList<CartZhInfoBean>()
                var poolInfo: List<CartZhInfoBean>? = zhList
                val cart_zp_but_lyout = helper.getView<LinearLayout>(R.id.cart_zp_but_lyout)
                // ActionClickListener receives both the pool and its CartItem.
                cart_zp_but_lyout.setOnClickListener(ActionClickListener(giftPool, baseBean))
                // When g_2.B is true for poolInfo, or the pool has at most one entry, the toggle
                // is hidden and poolInfo is used as it stands.
                if (g_2.B(giftPool.poolInfo) || giftPool.poolInfo.size <= 1) {
                    poolInfo = giftPool.poolInfo
                    cart_zp_but_lyout.visibility = View.GONE
                }else{
                    cart_zp_but_lyout.visibility = View.VISIBLE
                    // openStatus 1 means expanded: all pool entries are listed and the toggle
                    // offers to collapse.
                    if (giftPool.openStatus == 1) {
                        poolInfo = giftPool.poolInfo
                        helper.setText(R.id.cart_zp_but_text, "收起")
                        helper.setImageResource(R.id.cart_zp_but_img, R.drawable.ic_screen_up)
                    } else {
                        // 收起时只显示已选中的一项
                        for (i in giftPool.poolInfo.indices) {
                            if (giftPool.poolInfo[i].select == 1) {
                                zhList.add(giftPool.poolInfo[i])
                                break
                            }
                        }
                        helper.setText(R.id.cart_zp_but_text, "展开")
                        helper.setImageResource(R.id.cart_zp_but_img, R.drawable.ic_screen_down)
                    }
                }
                // A null poolInfo from the branch above falls back to the empty zhList. A new
                // adapter and layout manager are created on every bind.
                val cartViewAdapter = CartViewAdapter(0, poolInfo ?: zhList)
                val cart_zp_re = helper.getView<RecyclerView>(R.id.cart_zp_re)
                cart_zp_re.adapter = cartViewAdapter
                cart_zp_re.layoutManager = LinearLayoutManager(mContext)
                // Nested scrolling is off, so the inner gift list scrolls with the outer cart
                // list.
                cart_zp_re.isNestedScrollingEnabled = false
            }
            21 -> {
                val goods = cartBean.baseBean as CartGoods
                // Label types are collected as strings. They feed setLabel and later pick the
                // promotion name, where "17" wins over "4".
                val strings = ArrayList<String>()
                if (goods.goodsLabels != null) {
                    for (i in goods.goodsLabels) {
                        strings.add(i.type.toString() + "")
                    }
                }
                // The labels are stored on the goods before the two tab views read it.
                goods.setLabel(strings)
                helper.getView<GoodsStateTabsView>(R.id.cart_tabs).setTabs(goods) //商品可用状态选择标签。
                helper.getView<GoodsTypeTabsView>(R.id.goods_but_view).setTabs(goods)//商品性质tab
                ImageLoader.loadDefaultImage(helper.getView<ImageView>(R.id.iv_img), goods.thumbnail)//图片
                helper.setText(R.id.tv_name, goods.name)//商品名
                helper.setText(R.id.tv_company, "厂家:" + goods.manufacturerName) //生产厂家
                helper.setText(R.id.tv_model, "规格:" + goods.specification) //规格
                // A pack size of zero or less is shown as 1.0.
                helper.setText(R.id.tv_zbz, "中包装：" + (if (goods.packages_r > 0) goods.packages_r else 1.0)) //中包装规格
                helper.setText(
                    R.id.tv_date,
                    if (TextUtils.isEmpty(goods.expirationDate)) "效期：无" else "效期：" + goods.expirationDate
                ) //效期
                helper.setText(
                    R.id.tv_scrq,
                    if (TextUtils.isEmpty(goods.productionDate)) "生产日期：无" else "生产日期：" + goods.productionDate
                ) //生产日期
                // The unit price comes from getNumPrice with the temporary quantity, so it follows
                // quantity edits made before the row is redrawn.
                helper.setText(
                    R.id.tv_price,
                    PriceFormatter.formatUnitPrice(
                        goods.getNumPrice(goods.cartTempNumber),
                        null,
                        goods.unit,
                        goods.isShowUnit,
                        ""
                    )
                ) //价格
                helper.setText(R.id.et_num_in, "" + goods.cartTempNumber) //购物车显示项购买量
                // setGone with true shows the view. The limit is shown only when it is positive
                // and differs from stockNum; for example, a limit of 10 with a stock of 10 stays
                // hidden.
                if (goods.restrictBuyNumber > 0 && goods.restrictBuyNumber != goods.stockNum) {//显示限购数量
                    helper.setGone(R.id.tv_xg, true)
                    helper.setText(R.id.tv_xg, "限购：" + goods.restrictBuyNumber)
                } else {
                    helper.setGone(R.id.tv_xg, false)
                }

                // The icons match the click listener's rule: only an isUpdateNumber of 1 allows
                // quantity changes.
                if (goods.isUpdateNumber == 1) {
                    helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_cut)
                    helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_add)
                } else {
                    helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_uncut)
                    helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_unadd)
                }

                // The stepped-price line needs both basketType 4 and a non-empty msg.
                if (goods.basketType == 4 && !TextUtils.isEmpty(goods.msg)) {
                    //阶梯价---------------------------
                    helper.setGone(R.id.ll_activit_jtj, true)
                    helper.setText(R.id.tv_activit_name_jtj, "阶梯价")
                    helper.setText(R.id.tv_activit_info_jtj, goods.msg)
                } else {
                    helper.setGone(R.id.ll_activit_jtj, false)
                }
                if (goods.vogueRule != null) {
                    helper.setGone(R.id.ll_activit_bpj, true)
                    helper.setText(R.id.tv_activit_name_bpj, "爆品金")
                    helper.setText(R.id.tv_activit_info_bpj, goods.vogueRule!!.msg)
                } else {
                    helper.setGone(R.id.ll_activit_bpj, false)
                }
                // Only the first gift entry is shown, even when giftGoodsViews holds more than
                // one.
                if (goods.giftGoodsViews != null && goods.giftGoodsViews.size > 0) {
                    helper.setGone(R.id.ll_activit, true)
                    if (strings.contains("17")) {//换购
                        helper.setText(R.id.tv_activit_name, "换购")
                    } else if (strings.contains("4")) {
                        helper.setText(R.id.tv_activit_name, "买赠")
                    } else {
                        helper.setText(R.id.tv_activit_name, "")
                    }
                    val giftGoods = goods.giftGoodsViews[0]
                    helper.setText(R.id.tv_activit_info, giftGoods.remark)
                    // The gift line shows only for a positive quantity. Its amount is giftPrice
                    // times giveawayQuantity; for example, 3.5 × 2 gives 7.0.
                    if (giftGoods.giveawayQuantity > 0) {
                        helper.setGone(R.id.ll_zp, true)
                        helper.setText(R.id.tv_zp_name, giftGoods.name)
                        helper.setText(R.id.tv_zp_num, "X" + giftGoods.giveawayQuantity)
                        helper.setText(R.id.tv_zp_price, PriceFormatter.formatAmount(giftGoods.giftPrice * giftGoods.giveawayQuantity))
                    } else {
                        helper.setGone(R.id.ll_zp, false)
                    }
                } else {
                    helper.setGone(R.id.ll_zp, false)
                    helper.setGone(R.id.ll_activit, false)
                }
                val ll_bc = helper.getView<LinearLayout>(R.id.ll_bc)
                // ll_bc is cleared in both branches so a recycled holder keeps no rows from
                // earlier goods. One view_cart_ptj row is added per multiPrice entry.
                if (g_2.B(goods.multiPrice)) {
                    ll_bc.visibility = View.GONE
                    ll_bc.removeAllViews()
                } else {
                    ll_bc.visibility = View.VISIBLE
                    ll_bc.removeAllViews()
                    val multiPrices = goods.multiPrice
                    for (i in multiPrices.indices) {
                        val multiPrice = multiPrices[i]
                        val inflate = View.inflate(mContext, R.layout.view_cart_ptj, null)
                        val tv_tjmc = inflate.findViewById<TextView>(R.id.tv_tjmc)
                        val tv_tj = inflate.findViewById<TextView>(R.id.tv_tj)
                        val tv_tjsl = inflate.findViewById<TextView>(R.id.tv_tjsl)
                        tv_tjmc.text = multiPrice.title
                        tv_tj.text = PriceFormatter.formatPrice(multiPrice.price)
                        tv_tjsl.text = "x" + multiPrice.number
                        ll_bc.addView(inflate)
                    }
                }
                // Taps on these ids reach the adapter's OnItemChildClickListener along with the
                // row position.
                helper.addOnClickListener(
                    R.id.check_0,
                    R.id.iv_btn_cut,
                    R.id.et_num_in,
                    R.id.iv_btn_add
                )
                // The checkbox icon is checked only when selection is 1, matching the toggle in
                // the click listener.
                helper.setImageResource(
                    R.id.check_0,
                    if ((cartBean.baseBean as CartGoods).selection == 1) R.drawable.icon_checkbox_regist_h else R.drawable.icon_checkbox_cart_un
                )
            }
        }
    }
}
