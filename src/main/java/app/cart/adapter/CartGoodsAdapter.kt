/*
 * Binds shopping-cart rows of several view types in a BaseMultiItemQuickAdapter. convert picks a
 * branch by itemViewType, casts the row's baseBean to the class that branch expects and fills the
 * row's views. Rows of types 1 and 4 share bindGoods, which first writes the derived fields label
 * and activity_combination_info back onto the CartGoods and then lays out corners, texts and
 * sub-lists. Type 2 builds a nested list of child BaseCartBean entries (types 21, 23 and 24) and
 * hands it to the CartListZhView's own adapter. Clicks on the ids registered here go to whatever
 * listens for child clicks on this adapter.
 */
package app.cart.adapter

import app.util2.AppUtils as AccountUtils
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiTypeAdapter
import app.device.DeviceUtils
import app.util.AppUtils
import toast.ToastUtils as DoubleCalc
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evil.rlayout.RoundLinearLayout
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.cart_bean.BaseBean
import com.ralvotro.angpai.bean.cart_bean.BaseCartBean
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.CartItem
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg
import com.ralvotro.angpai.main.page_cart.cart_view.CartBaoView
import com.ralvotro.angpai.main.page_cart.cart_view.CartListZhView
import com.ralvotro.angpai.main.page_cart.cart_view.CartZhmzJtiView
import com.ralvotro.angpai.main.page_cart.cart_view.CartZhmzView
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.item.GoodsStateImgView
import com.ralvotro.angpai.tools.item.GoodsStateTabsView
import com.ralvotro.angpai.tools.item.GoodsTypeTabsView
import com.ralvotro.angpai.views.SwipeLinearLayout

class CartGoodsAdapter : BaseMultiItemQuickAdapter<BaseCartBean, BaseViewHolder> {
    /**
     * The list may be null; it is passed unchanged to the base adapter, which owns it from then
     * on.
     */
    constructor(data: MutableList<BaseCartBean>?) : super(data)

    /**
     * Expects a non-null item, since the first line casts it to a non-null BaseCartBean. Each
     * branch casts baseBean again to its own class, so a bean of the wrong class for its view type
     * throws ClassCastException. Types without a branch bind nothing.
     */
    public override fun convert(helper: BaseViewHolder, item: BaseCartBean?) {
        val bean = item as BaseCartBean
        when (helper.itemViewType) {
            1 -> {
                //购物车编辑
                helper.addOnClickListener(
                    R.id.check_0,
                    R.id.iv_btn_cut,
                    R.id.et_num_in,
                    R.id.iv_btn_add,
                    R.id.ll_item,
                    R.id.tv_delete
                )
                val baseBean = bean.baseBean as CartGoods
                // Only selection == 1 shows the checked icon; every other value, including 0,
                // shows the unchecked one.
                helper.setImageResource(
                    R.id.check_0, if (baseBean!!.selection == 1)
                        R.drawable.icon_checkbox_regist_h
                    else
                        R.drawable.icon_checkbox_cart_un
                )
                // Editable rows get colour C7, while invalid rows (type 4) get C6 before the same
                // bindGoods call.
                helper.setBackgroundColor(R.id.ll_item, context.getColor(R.color.C7))
                bindGoods(helper, baseBean)
            }
            2 -> {
                //购物车活动
                val itemView =
                    helper.getView<CartListZhView>(com.ralvotro.angpai.R.id.cart_list_zhview)
                val baseBean = bean.baseBean as CartItem
                // The row's current layout position is stored on the view as index, next to the
                // CartItem it shows.
                val position = helper.layoutPosition
                itemView.item = baseBean
                itemView.index = position
                itemView.titleText.setText(baseBean.tag)
                itemView.messageText.setText(baseBean.msg)
                // total of the selected goods (price * quantity)
                var selectedTotal = 0.0
                for (i in baseBean.list.indices) {
                    if ((baseBean.list[i] as CartGoods).selection == 1) {
                        selectedTotal = DoubleCalc.add(
                            selectedTotal,
                            DoubleCalc.multiply(
                                (baseBean.list[i] as CartGoods).price,
                                (baseBean.list[i] as CartGoods).cartTempNumber
                            )
                        )
                    }
                }
                // infoText is made visible on every bind and shows limitTip, even when limitTip is
                // empty.
                itemView.infoText.setVisibility(View.VISIBLE)
                itemView.infoText.setText(baseBean.limitTip)
                // The child list is cleared first because the view is recycled between rows;
                // without this a reused view would keep the previous item's children.
                itemView.goods.clear()
                // Each goods entry becomes a type-21 child. For example, 3 goods with discountType
                // 3 and a non-empty giftList give 4 children: three of type 21 and one of type 23.
                for (i in itemView.item.list.indices) {
                    val childBean = BaseCartBean(21)
                    childBean.baseBean = itemView.item.list[i] as BaseBean
                    itemView.goods.add(childBean)
                }
                // A type-23 gift row is added only for discountType 3 with a non-empty giftList. A
                // type-24 gift-pool row is added only for discountType 4 with a non-null giftPool,
                // so at most one of the two is appended.
                if (itemView.item.giftList != null && !itemView.item.giftList.isNullOrEmpty()
                    && itemView.item.discountType == 3
                ) {
                    val childBean = BaseCartBean(23)
                    childBean.baseBean = itemView.item
                    itemView.goods.add(childBean)
                }
                if (itemView.item.giftPool != null && itemView.item.discountType == 4) {
                    val childBean = BaseCartBean(24)
                    childBean.baseBean = itemView.item
                    itemView.goods.add(childBean)
                }
                // setNewData replaces the nested adapter's whole data set with the rebuilt list,
                // so that adapter always mirrors the goods list of the current item.
                itemView.goodsAdapter.setNewData(itemView.goods as List<MultiItemEntity>)
            }
            3 -> {
                //购物车标签
                helper.addOnClickListener(com.ralvotro.angpai.R.id.tv_btn_clear)
                val baseBean = bean.baseBean as CartItem
                helper.setText(com.ralvotro.angpai.R.id.tv_tag, baseBean.tag)
                helper.setText(com.ralvotro.angpai.R.id.tv_info, baseBean.msg)
                if ("" == baseBean.tag) {
                    helper.setGone(com.ralvotro.angpai.R.id.tv_btn_clear, true)
                } else {
                    helper.setGone(com.ralvotro.angpai.R.id.tv_btn_clear, false)
                }
                // The tag's background must be a GradientDrawable. The cast sits outside the try,
                // so any other background type throws here.
                val drawable = helper.getView<TextView>(com.ralvotro.angpai.R.id.tv_tag).background
                val gd = drawable as GradientDrawable
                // Color.parseColor throws when color is null or cannot be parsed. The catch then
                // shows cart_title_2 and hides cart_title_1, the same layout as a parsed colour
                // with a non-empty tag.
                try {
                    gd.setColor(Color.parseColor(baseBean.color))
                    if (baseBean.tag == "") {
                        helper.setGone(com.ralvotro.angpai.R.id.cart_title_1, false)
                        helper.setGone(com.ralvotro.angpai.R.id.cart_title_2, true)
                    } else {
                        helper.setGone(com.ralvotro.angpai.R.id.cart_title_1, true)
                        helper.setGone(com.ralvotro.angpai.R.id.cart_title_2, false)
                    }
                } catch (e: Exception) {
                    helper.setGone(com.ralvotro.angpai.R.id.cart_title_1, true)
                    helper.setGone(com.ralvotro.angpai.R.id.cart_title_2, false)
                }
            }
            4 -> {
                helper.addOnClickListener(com.ralvotro.angpai.R.id.tv_delete)
                //购物车失效
                val baseBean = bean.baseBean as CartGoods
                // selection is reset to 0 on the bean itself, not only in the icon, so an invalid
                // goods item is always unselected in the data. The quantity controls are hidden
                // for these rows.
                baseBean.selection = 0
                helper.setImageResource(R.id.check_0, R.drawable.icon_checkbox_cart_un)
                helper.setGone(com.ralvotro.angpai.R.id.ll_num, false)
                helper.setBackgroundColor(R.id.ll_item, context.getColor(R.color.C6))
                bindGoods(helper, baseBean)
            }
            // Types 25 and 26 both take a CartZhmzBean and differ only in the view that renders
            // it; type 5 passes a CartItem to CartBaoView.
            25 -> {
                val view = helper.getView<CartZhmzView>(com.ralvotro.angpai.R.id.cart_zhmz_view)
                view.setData(bean.baseBean as CartZhmzBean)
            }
            26 -> {
                val view = helper.getView<CartZhmzJtiView>(com.ralvotro.angpai.R.id.cart_zhmz_jti_view)
                view.setData(bean.baseBean as CartZhmzBean)
            }
            5 -> {
                //满赠
                val view = helper.getView<CartBaoView>(com.ralvotro.angpai.R.id.cart_bao_view)
                view.setData(bean.baseBean as CartItem)
            }
        }
    }

    /**
     * Steps: first rebuild the bean's derived fields, then set corners and padding from weizhi,
     * then fill the texts and badges, and finally rebuild the dynamic multi-price, tiered-price
     * and gift sections. Rows of types 1 and 4 both use it.
     */
    fun bindGoods(helper: BaseViewHolder, baseBean: CartGoods) {
        val tags: MutableList<String> = ArrayList()
        // Each label's type becomes a string. A null goodsLabels leaves an empty list, which still
        // replaces any earlier label value.
        if (baseBean.goodsLabels != null) {
            for (labelsBean in baseBean.goodsLabels) {
                tags.add(labelsBean.type.toString() + "")
            }
        }
        baseBean.label = tags
        val activity_combination_info: MutableList<GoodsInfoMsg> = ArrayList()
        // Only the first full_combination entry is used; its name becomes the single GoodsInfoMsg
        // detail.
        if (!baseBean.full_combination.isNullOrEmpty()) {
            val goodsInfoMsg = GoodsInfoMsg()
            goodsInfoMsg.detail = baseBean.full_combination[0].name
            activity_combination_info.add(goodsInfoMsg)
        }
        baseBean.activity_combination_info = activity_combination_info

        val ll_item = helper.getView<RoundLinearLayout>(R.id.ll_item)
        val ll_swipe = helper.getView<SwipeLinearLayout>(R.id.ll_swipe)
        // Corner radius and padding are both 10dp converted to pixels.
        val radius = AppUtils.pxFromDp(10f)
        val pt = AppUtils.pxFromDp(10f)
        // weizhi sets where the card sits in its group. 1 and any unknown value: no corners and
        // side padding only. 2: bottom corners. 3: top corners plus top padding. 4: all corners
        // and padding on all sides. For example, weizhi 3 gives a 10dp radius on both top corners
        // and 10dp padding on left, top and right.
        if (baseBean.weizhi == 1) {
            ll_item.topLeftRadius = 0
            ll_item.topRightRadius = 0
            ll_item.bottomLeftRadius = 0
            ll_item.bottomRightRadius = 0
            ll_swipe.setPadding(pt, 0, pt, 0)
        } else if (baseBean.weizhi == 2) {
            ll_item.topLeftRadius = 0
            ll_item.topRightRadius = 0
            ll_item.bottomLeftRadius = radius
            ll_item.bottomRightRadius = radius
            ll_swipe.setPadding(pt, 0, pt, 0)
        } else if (baseBean.weizhi == 3) {
            ll_item.topLeftRadius = radius
            ll_item.topRightRadius = radius
            ll_item.bottomLeftRadius = 0
            ll_item.bottomRightRadius = 0
            ll_swipe.setPadding(pt, pt, pt, 0)
        } else if (baseBean.weizhi == 4) {
            ll_item.topLeftRadius = radius
            ll_item.topRightRadius = radius
            ll_item.bottomLeftRadius = radius
            ll_item.bottomRightRadius = radius
            ll_swipe.setPadding(pt, pt, pt, pt)
        } else {
            ll_item.topLeftRadius = 0
            ll_item.topRightRadius = 0
            ll_item.bottomLeftRadius = 0
            ll_item.bottomRightRadius = 0
            ll_swipe.setPadding(pt, 0, pt, 0)
        }
        //设置标签
        val tabs = helper.getView<GoodsStateTabsView>(R.id.cart_tabs)
        tabs.setTabs(baseBean)
        //图片
        val imgView = helper.getView<GoodsStateImgView>(R.id.cart_img_view)
        imgView.setData(baseBean)
        // Both inner layouts are hidden after setData, whatever setData set them to.
        imgView.mzLayout.visibility = View.GONE
        imgView.giftLayout.visibility = View.GONE

        //品名
        helper.setText(R.id.tv_name, baseBean.name)
        //生产厂家
        helper.setText(R.id.tv_company, baseBean.manufacturerName.toString() + "")

        //规格型号
        helper.setText(R.id.tv_model, baseBean.specification.toString() + "")

        //规格包装
        helper.setText(
            R.id.tv_zbz,
            "" + if (baseBean.packages_r > 0) ShopUtils.trimTrailingZeros(baseBean.packages_r.toString() + "") else "1"
        )

        //效期
        helper.setText(
            R.id.tv_date,
            if (TextUtils.isEmpty(baseBean.expirationDate)) "" else baseBean.expirationDate!! + ""
        )

        //供货价格 - 使用统一的价格格式化工具类
        helper.setText(
            R.id.tv_price,
            PriceFormatter.formatWithUnit(
                baseBean.getNumPrice(baseBean.cartTempNumber),
                "",
                baseBean.unit,
                baseBean.isShowUnit,
                ""
            )
        )

        //购买数量
        helper.setText(
            R.id.et_num_in,
            ShopUtils.trimTrailingZeros(baseBean.cartTempNumber.toString() + "")
        )


        //优惠价标签
        if (AccountUtils.isSalesman()) {
            // Salesmen never see the coupon badge. Other users see it only when isCouponEnabled is
            // true.
            helper.setGone(R.id.is_yhj, false)
        } else {
            helper.setGone(R.id.is_yhj, !baseBean.isCouponEnabled)
        }

        //是否支持在线支付
        val is_online_pay: Int = baseBean.is_online_pay
        val iv_iszx = helper.getView<TextView>(R.id.cart_iszx)
        DeviceUtils.setVisibleIf(iv_iszx, is_online_pay)

        //限购数量
        if (baseBean.restrictBuyNumber > 0 && baseBean.restrictBuyNumber != baseBean.stockNum) {
            helper.setGone(R.id.tv_xg, true)
            helper.setText(R.id.tv_xg, "" + baseBean.restrictBuyNumber)
        } else {
            helper.setGone(R.id.tv_xg, false)
        }
        //toogle 减+
        if (baseBean.isUpdateNumber == 1) {
            helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_cut)
            helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_add)
        } else {
            helper.setImageResource(R.id.iv_btn_cut, R.drawable.icon_goods_num_uncut)
            helper.setImageResource(R.id.iv_btn_add, R.drawable.icon_goods_num_unadd)
        }

        //标签
        val butView = helper.getView<GoodsTypeTabsView>(R.id.goods_but_view)
        butView.setTabs(baseBean)

        //先用后采 优惠
        if (baseBean.all_discount > 0) {
            // The discount block shows only when all_discount is positive, with the number trimmed
            // by ShopUtils.trimNumber.
            helper.setGone(R.id.cart_xyh_lyout, true)
            helper.setText(
                R.id.cart_xyh_price,
                "" + ShopUtils.trimNumber(baseBean.all_discount)
            )
        } else {
            helper.setGone(R.id.cart_xyh_lyout, false)
        }

        //调售价价格
        if (baseBean.discountPrice > 0) {
            // A positive discountPrice shows both tv_price_h and tv_price_dsj; otherwise both are
            // hidden.
            helper.setGone(R.id.tv_price_h, true)
            helper.setGone(R.id.tv_price_dsj, true)
            helper.setText(
                R.id.tv_price_dsj,
                "" + PriceFormatter.formatAmount(baseBean.discountPrice)
            )
        } else {
            helper.setGone(R.id.tv_price_dsj, false)
            helper.setGone(R.id.tv_price_h, false)
        }


        //多价格
        val ll_ptj_sn = helper.getView<LinearLayout>(R.id.ll_bc)
        // Old rows are removed first because the holder is recycled; without this, the views would
        // pile up on every bind.
        ll_ptj_sn.removeAllViews()
        if (baseBean.multiPrice.isNullOrEmpty()) {
            ll_ptj_sn.visibility = View.GONE
        } else {
            ll_ptj_sn.visibility = View.VISIBLE
            for (i in baseBean.multiPrice.indices) {
                val multiPrice = baseBean.multiPrice.get(i)
                val viewcp = View.inflate(mContext, R.layout.view_cart_ptj, null)
                val tv_title = viewcp.findViewById<TextView>(R.id.tv_tjmc)
                val tv_price = viewcp.findViewById<TextView>(R.id.tv_tj)
                val tv_num = viewcp.findViewById<TextView>(R.id.tv_tjsl)
                tv_title.text = multiPrice.title
                tv_price.text = PriceFormatter.formatUnitPrice(multiPrice.price)
                tv_num.text = "" + multiPrice.number
                ll_ptj_sn.addView(viewcp)
            }
        }


        //商品级优惠
        val ll_jt_re = helper.getView<RecyclerView>(R.id.ll_jt_re)
        val ll_jt_sn = helper.getView<LinearLayout>(R.id.ll_jt)
        // Tiered prices show only for price_type 1 with a non-empty differential_price. The goods
        // unit is copied onto each entry before they go to a new MultiTypeAdapter of type 7, laid
        // out in a 3-column grid. A new adapter and layout manager are made on every bind.
        if (baseBean.promotionInfo != null && baseBean.promotionInfo
                .price_type == 1 && !baseBean.promotionInfo.differential_price
                .isNullOrEmpty()
        ) {
            for (i in baseBean.promotionInfo.differential_price.indices) {
                baseBean.promotionInfo.differential_price[i].unit = baseBean.unit
            }
            val adapter = MultiTypeAdapter(
                7,
                baseBean.promotionInfo.differential_price
            )

            ll_jt_re.setAdapter(adapter)
            ll_jt_re.layoutManager = GridLayoutManager(context, 3)
            ll_jt_re.isNestedScrollingEnabled = false
            ll_jt_sn.visibility = View.VISIBLE
        } else {
            ll_jt_sn.visibility = View.GONE
        }


        //满赠商品
        if (baseBean.giftGoodsViews != null && baseBean.giftGoodsViews.size > 0) {
            // The gift section shows whenever giftGoodsViews is non-empty. Gift rows are added
            // only when the first entry's giveawayQuantity is positive; otherwise the layout stays
            // shown but empty after removeAllViews.
            helper.setGone(R.id.ll_zp_lyout, true)
            val giftGoods = baseBean.giftGoodsViews[0]
            val ll_zp_sn = helper.getView<LinearLayout>(R.id.ll_zp_lyout)
            ll_zp_sn.removeAllViews()
            if (giftGoods.giveawayQuantity > 0) {
                for (i in baseBean.giftGoodsViews.indices) {
                    val goodsNewView = baseBean.giftGoodsViews[i]
                    val viewcp = View.inflate(mContext, R.layout.item_cart_goods_zp, null)
                    val tv_title = viewcp.findViewById<TextView>(R.id.tv_zp_name)
                    val tv_num = viewcp.findViewById<TextView>(R.id.tv_zp_num)
                    val tv_price = viewcp.findViewById<TextView>(R.id.tv_zp_price)
                    tv_title.text = goodsNewView.name
                    tv_num.text = "" + goodsNewView.giveawayQuantity
                    // Each gift's amount is giftPrice times giveawayQuantity; for example, 2.5 × 4
                    // gives 10.0 before formatting.
                    tv_price.text = PriceFormatter.formatAmount(
                        goodsNewView.giftPrice * goodsNewView.giveawayQuantity
                    )
                    ll_zp_sn.addView(viewcp)
                }
            }
        } else {
            helper.setGone(R.id.ll_zp_lyout, false)
        }
    }
}
