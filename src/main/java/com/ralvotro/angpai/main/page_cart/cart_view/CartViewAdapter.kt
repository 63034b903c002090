/*
 * Binds list rows for many unrelated screens through one RecyclerView adapter, with the integer
 * MAX_TYPE choosing both the item bean class and the binding branch in convert(). The secondary
 * constructors pick a row layout from that same integer, so each MAX_TYPE value only works with
 * the layout whose view ids its branch reads. Every branch casts the item to one bean class
 * without checking it, so a list holding any other type fails with a ClassCastException. Row
 * clicks are reported by registering child ids with addOnClickListener or by attaching
 * ClickDispatcher and ActionClickListener objects carrying a numeric action code.
 */
package com.ralvotro.angpai.main.page_cart.cart_view

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evil.rlayout.RoundLinearLayout
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.CateBean
import com.ralvotro.angpai.bean.base.XXTabBean
import com.ralvotro.angpai.bean.cart_bean.CartZhInfoBean
import com.ralvotro.angpai.bean.common.ChongzBean
import com.ralvotro.angpai.bean.common.GdelConpen
import com.ralvotro.angpai.bean.common.HomeUnit
import com.ralvotro.angpai.bean.coupon.CouponShopItem
import com.ralvotro.angpai.bean.coupon.CouponShopOrder
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.HomeButTitleInfo
import com.ralvotro.angpai.bean.home_bean.PromTitleBean
import com.ralvotro.angpai.bean.home_bean.wheel.WheLiveMy
import com.ralvotro.angpai.bean.home_bean.wheel.WheMy
import com.ralvotro.angpai.bean.live_bean.LiveListBean
import com.ralvotro.angpai.bean.live_bean.LiveTsBean
import com.ralvotro.angpai.bean.min_bean.AccountItem
import com.ralvotro.angpai.bean.min_bean.InfoBean
import com.ralvotro.angpai.bean.min_bean.InfoPopBean
import com.ralvotro.angpai.bean.min_bean.qual.PictureItem
import com.ralvotro.angpai.bean.min_bean.qual.QualItemBean
import com.ralvotro.angpai.bean.min_bean.qual.QualMsg
import com.ralvotro.angpai.bean.ywy.YwyUserBean
import com.ralvotro.angpai.main.page_home.live_list.view.LiveShopView
import com.ralvotro.angpai.main.page_min.qiye_img.QualificationItem
import com.ralvotro.angpai.main.page_min.qual.adapter.QualImgAdapter
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.item.GoodsItemView
import com.ralvotro.angpai.tools.item.GoodsPriceView
import com.ralvotro.angpai.tools.item.GoodsYwyItemView
import kotlin.jvm.internal.g_2
import app.adapter.ActionClickListener
import app.adapter.ClickDispatcher
import screen.ScreenUtils
import app.util2.AppUtils
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Takes the row layout, the MAX_TYPE value and the item list directly; the secondary constructors
 * derive the layout from MAX_TYPE instead.
 */
class CartViewAdapter(layout: Int, max: Int, data: List<Any?>) : BaseQuickAdapter<Any, BaseViewHolder>(layout, data) {
    // Selects which bean type and binding convert() uses for every item
    val MAX_TYPE = max

    /**
     * For an ArrayList<Any> argument Kotlin picks this more specific overload over the List<Any?>
     * one, so max 7 gets the home title layout and every other value gets the fanli list layout.
     */
    constructor(max: Int, data: ArrayList<Any>) : this(if (max == 7) R.layout.item_view_home_bt_title else R.layout.re_fanli_list_item, max, data)

    /**
     * Chooses the layout by max: 3, 20, 22 and 23 each have their own layout, and any other value,
     * such as 0, falls back to the gift goods layout.
     */
    constructor(max: Int, data: List<Any?>) : this(if (max == 3) R.layout.re_com_item else if (max==20)  R.layout.re_info_pop_item else if (max == 22) R.layout.item_qualification else if (max == 23) R.layout.item_qual_pop else R.layout.item_cart_goods_new_zh_zp_lyout_item, max, data)

    /**
     * Runs once per visible row. Because holders are recycled, each branch has to reset every view
     * state it changes, such as visibility, colour and child views.
     */
    public override fun convert(holder: BaseViewHolder, item: Any) {
        when (MAX_TYPE) {
            0 -> {
                // Gift goods row: image, name, "x" plus the count, and the gift price.
                var giftGoods = item as CartZhInfoBean
                ImageLoader.loadGoodsImage(
                    holder.getView(R.id.cart_zpitem_img),
                    giftGoods.picture
                )
                holder.setText(R.id.cart_zpitem_name, giftGoods.name)
                holder.setText(R.id.cart_zpitem_num, "x" + giftGoods.number)
                holder.setText(R.id.cart_zpitem_price, PriceFormatter.formatPrice(giftGoods.giftPrice))
                // A select value of exactly 1 shows the checked icon; any other value, including
                // 0, shows the unchecked one.
                holder.setImageResource(
                    R.id.cart_zpitem_check,
                    if (giftGoods.select == 1) R.drawable.icon_cart_zp_check_ok else R.drawable.icon_cart_zp_check_no
                )
                // The click carries the bean and action code 10, so whatever receives it can tell
                // which gift was toggled.
                holder.getView<View>(R.id.cart_zpitem_check)
                    .setOnClickListener(ClickDispatcher(giftGoods, 10))
            }
            1 -> {
                val homeGoods = item as Goods
                // Registers both the add button and the whole row, so an item-child click listener
                // receives taps on either one.
                holder.addOnClickListener(R.id.cate_add, R.id.cate_lyout)
                holder.setText(R.id.cate_name, homeGoods.name)
                holder.setText(R.id.cate_cj, homeGoods.manufacturerName)
                holder.setText(R.id.cate_gg, "规格: " + homeGoods.specification)
                holder.setText(R.id.cate_xq, "效期: " + homeGoods.expirationDate)
                holder.setText(R.id.cate_prcie, PriceFormatter.formatPriceString(homeGoods.sellingPrice))
                // Stays 0.0 if sellingPrice cannot be parsed; the exception is swallowed, so the
                // retail price row is hidden instead of the bind failing.
                var sellingPrice = 0.0
                try {
                    sellingPrice = homeGoods.sellingPrice.toDouble()
                } catch (ex: Exception) {
                }
                // The retail price shows only when it is higher than a selling price above 0.009.
                // For example, selling "12.5" and retail 15 shows 15 struck through, while a
                // selling price of "0" or unparseable text hides it.
                if (homeGoods.isPriceEnable() && homeGoods.retailPrice != null && sellingPrice > 0.009 && homeGoods.retailPrice > sellingPrice) {
                    holder.setText(
                        R.id.cate_yprice,
                        PriceFormatter.formatPrice(homeGoods.retailPrice.toDouble())
                    )
                    // ORs the strike-through flag into the existing paint flags and keeps the
                    // others. Nothing clears it, but in the else branch the view is hidden anyway.
                    holder.getView<TextView>(R.id.cate_yprice).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
                    holder.setGone(R.id.cate_yprice, true)
                } else {
                    holder.setGone(R.id.cate_yprice, false)
                }
                ImageLoader.loadImageOrClearPlain(holder.getView(R.id.cate_img), homeGoods.img)
            }
            2 -> {
                val unit = item as HomeUnit
                ImageLoader.loadImageOrClearPlain(holder.getView(R.id.bind_img), unit.img)
                holder.setText(R.id.bind_name, unit.name)
                holder.setText(R.id.bind_num, unit.title)
            }
            4 -> {
                val homeGoodsZ = item as Goods
                // The top spacer view receives true only for the row at adapter position 0.
                holder.setGone(R.id.re_top, holder.layoutPosition == 0)
                holder.getView<GoodsItemView>(R.id.view_goods_item)
                    .bind(homeGoodsZ, holder)
            }
            // Types 3 and 5 share one path but differ in view id: type 3 uses goods_item_view plus
            // a purchase quantity line and state 2, while type 5 uses view_goods_item.
            3, 5 -> {
                val homeGoods2 = item as Goods
                if (MAX_TYPE == 3) holder.setText(R.id.regm_num, "购买量: " + homeGoods2.fixed_buy)
                holder.getView<GoodsItemView>(if (MAX_TYPE == 3) R.id.goods_item_view else R.id.view_goods_item)
                    .bind(homeGoods2, holder)
                if (MAX_TYPE == 3) holder.getView<GoodsItemView>(R.id.goods_item_view)
                    .applyStateVisibility(2)
            }
            6 -> {
                val cateBean = item as CateBean
                holder.setText(R.id.re_tname, cateBean.name)
                // An empty or null icon passes false for re_tpic and skips loading; otherwise it
                // passes true and loads the icon.
                if (TextUtils.isEmpty(cateBean.icon)) {
                    holder.setGone(R.id.re_tpic, false)
                } else {
                    holder.setGone(R.id.re_tpic, true)
                    ImageLoader.loadImageOrClearPlain(holder.getView(R.id.re_tpic), cateBean.icon)
                }
            }
            7 -> {
                val homeButTitleInfo = item as HomeButTitleInfo
                holder.setImageResource(R.id.re_hbt_img, homeButTitleInfo.title_img)
                var lyout = holder.getView<RoundLinearLayout>(R.id.re_hbt_lyout)
                var txt = holder.getView<TextView>(R.id.re_hbt_txt)
                txt.text = homeButTitleInfo.title
                // The checked tab gets colours C1/C2 and bold text, and unchecked tabs get C7/C3
                // and normal weight. Both branches set all three properties, so recycled rows do
                // not keep the old style.
                if (homeButTitleInfo.isChack) {
                    lyout.setStrokeColor(getContext().getColor(R.color.C1))
                    txt.setTextColor(getContext().getColor(R.color.C2))
                    txt.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    lyout.setStrokeColor(getContext().getColor(R.color.C7))
                    txt.setTextColor(getContext().getColor(R.color.C3))
                    txt.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
            8 -> {
                val detailBean = item as LiveTsBean
                holder.setText(R.id.re_list_title, "反馈类型：" + detailBean.type_string)
                holder.setText(R.id.re_list_msg, "反馈内容：" + detailBean.remark)
                // The prefix builder, the create time, the holder and the target view id are
                // handed to a_2.C, which fills R.id.re_list_time.
                a_2.C(
                    StringBuilder("提交时间："),
                    detailBean.create_time,
                    holder,
                    R.id.re_list_time
                )
            }
            9 -> {
                val titleBean = item as XXTabBean
                var txt = holder.getView<TextView>(R.id.re_tab_txt)
                var but = holder.getView<View>(R.id.re_tab_but)
                txt.setText(titleBean.name)
                // Only the checked tab shows the underline view re_tab_but, coloured C8; unchecked
                // tabs set it GONE.
                if (titleBean.isCheck) {
                    txt.setTextColor(mContext.getResources().getColor(R.color.C8))
                    txt.getPaint().setFakeBoldText(true)
                    but.setVisibility(View.VISIBLE)
                    but.setBackgroundColor(mContext.getResources().getColor(R.color.C8))
                } else {
                    txt.setTextColor(mContext.getResources().getColor(R.color.C2))
                    txt.getPaint().setFakeBoldText(false)
                    but.setVisibility(View.GONE)
                }
            }
            10 -> {
                val liveListBean = item as LiveListBean
                holder.setText(R.id.re_shop_title, liveListBean.name)
                holder.setText(R.id.re_shop_msg, liveListBean.describe)
                var shop_view = holder.getView<LiveShopView>(R.id.re_shop_view)
                val goodsInfo = liveListBean.goods_info
                if (g_2.B(goodsInfo)) {
                    shop_view.setVisibility(View.GONE)
                } else {
                    shop_view.setVisibility(View.GONE)
                    // Clears the goods rows added during an earlier bind of this recycled holder
                    // before inflating new ones; without this, rows would pile up.
                    shop_view.goodsContainer.removeAllViews()
                    for (i in goodsInfo.indices) {
                        val container: ViewGroup = shop_view.goodsContainer
                        val goods = goodsInfo[i]
                        val goodsView = View.inflate(shop_view.context, R.layout.view_live_shop_item, null)
                        val goodsImg = goodsView.findViewById<ImageView>(R.id.view_lvs_img)
                        val addImg = goodsView.findViewById<ImageView>(R.id.view_lvs_add)
                        val nameTxt = goodsView.findViewById<TextView>(R.id.view_lvs_name)
                        val makerTxt = goodsView.findViewById<TextView>(R.id.view_lvs_cj)
                        val specTxt = goodsView.findViewById<TextView>(R.id.view_lvs_gg)
                        val priceView = goodsView.findViewById<GoodsPriceView>(R.id.view_lvs_price)
                        val goodsLyout = goodsView.findViewById<LinearLayout>(R.id.view_lvs_lyout)
                        // If filling one goods row throws, the error is logged and the partly
                        // filled row is still added, so the rest of the list continues.
                        try {
                            nameTxt.setText(goods.name)
                            makerTxt.setText(goods.manufacturerName)
                            specTxt.setText(goods.specification)
                            ImageLoader.loadGoodsImage(goodsImg, goods.img)
                            priceView.setData(goods)
                            priceView.setState(2)
                            // A tap on a goods row sends action 25 with the LiveShopView and that
                            // goods item.
                            goodsLyout.setOnClickListener(ActionClickListener(25, shop_view, goods))
                        } catch (e: Exception) {
                            LogUtils.e(e)
                        }
                        container.addView(goodsView)
                    }
                }
            }
            // Types 11, 13 and 14 all delegate the whole row to GoodsItemView.bind.
            11, 13, 14 -> {
                val liveGoods = item as Goods
                holder.getView<GoodsItemView>(R.id.view_goods_item).bind(liveGoods, holder)
            }
            12 -> {
                val titleBean = item as PromTitleBean
                holder.setText(R.id.repr_title, titleBean.name)
                // The checked title uses colour C1 and the others C2.
                if (titleBean.isCheck) {
                    holder.setTextColor(R.id.repr_title, mContext!!.getColor(R.color.C1))
                } else {
                    holder.setTextColor(R.id.repr_title, mContext!!.getColor(R.color.C2))
                }
                var width: Int
                // Splits the screen width across the tabs, with at most four tabs per screen
                // width. With 3 items each title gets width/3; with 6 items each gets width/4 and
                // the rest scroll. data.size is at least 1 here because a row is being bound.
                if (data.size <= 4) {
                    // The cast means mContext must be an Activity; a non-Activity context throws
                    // here.
                    width = ScreenUtils.getScreenWidth(mContext as Activity?) / data.size
                } else {
                    width = ScreenUtils.getScreenWidth(mContext as Activity?) / 4
                }
                val layoutParams = holder.getView<View>(R.id.repr_title).layoutParams
                layoutParams.width = width
                holder.getView<View>(R.id.repr_title).layoutParams = layoutParams
            }
            15 -> {
                var bean = item as ChongzBean
                var str = "订单号: " + bean.order_number + " "
                a_2.C(
                    StringBuilder(str),
                    bean.create_time,
                    holder,
                    R.id.chz_title
                )
                holder.setText(R.id.chz_price, PriceFormatter.formatPriceString(bean.total_amount))
                // pay_status 0 gets the unpaid label, and any other value gets the paid label.
                holder.setText(R.id.chz_type, if (bean.pay_status == 0) "未支付" else "已支付")
                holder.setText(R.id.chz_msg, bean.cozMsg)
            }
            16 -> {
                var bean: CouponShopOrder = item as CouponShopOrder
                // Only the pay button is registered for child clicks.
                holder.addOnClickListener(R.id.re_cpor_zhifu)
                // The pay button receives true when pay_status is 0, and the status label receives
                // the opposite, so the row shows exactly one of them.
                holder.setGone(R.id.re_cpor_zhifu, bean.pay_status == 0)
                holder.setGone(R.id.re_cpor_type, bean.pay_status != 0)
                // This text is read only when pay_status is not 0: -1 gives the expired label, and
                // any other non-zero value gives the paid label.
                holder.setText(
                    R.id.re_cpor_type,
                    if (bean.pay_status == -1) "已失效" else "已支付"
                )
                holder.setText(R.id.re_cpor_price, PriceFormatter.formatPriceString(bean.total_amount))
                holder.setText(
                    R.id.re_cpor_num, "订单编号: " + bean.order_number
                )
                a_2.C(
                    StringBuilder("下单时间: "),
                    bean.create_time,
                    holder,
                    R.id.re_cpor_time
                )
                // Builds a numbered rule list such as "1、tipA。2、tipB。". If des throws, for example
                // when it is null, the text keeps what was built so far, possibly empty, and the
                // rules prefix is still shown.
                var gz_msg = ""
                try {
                    for (i in bean.des.indices) {
                        gz_msg +=
                            "${i + 1}、${bean.des[i].tips}。"
                    }
                } catch (e: Exception) {
                }
                holder.setText(
                    R.id.re_cpor_msg,
                    "规则说明: " + gz_msg
                )
            }
            17 -> {
                var bean: CouponShopItem = item as CouponShopItem
                holder.setText(R.id.coush_price, PriceFormatter.formatDenomination(bean.denomination))
                holder.setText(R.id.coush_type,bean.title)
                holder.setText(R.id.coush_name,bean.name)
                a_2.C(
                    StringBuilder("适用范围: "),
                    bean.description,
                    holder,
                    R.id.coush_msg
                )
                // Equal start and end dates show a single date, and different ones show
                // "start至end". If building the text throws, a placeholder label is set instead.
                try {
                    holder.setText(
                    R.id.coush_time, "使用时间: ${if (bean.useStartDate.equals(bean.useEndDate)) bean.useStartDate else "${bean.useStartDate}至${bean.useEndDate}"}"
                )

                }catch (e:Exception){
                    holder.setText(
                        R.id.coush_time, "使用时间: 暂无"
                    )
                }
            }
            18-> {
                var bean: GdelConpen = item as GdelConpen
                // The redeem button is registered for child clicks whatever the points balance, so
                // the click handler must check points itself.
                holder.addOnClickListener(R.id.duih_ok)
                holder.setText(R.id.duih_title, bean.name)
                a_2.C(
                    StringBuilder("适用范围："),
                    bean.activity.remarks,
                    holder,
                    R.id.duih_msg
                )
                // Money and threshold amounts go through ShopUtils.trimNumber before being shown.
                holder.setText(R.id.duih_price, ShopUtils.trimNumber(bean.money))
                holder.setText(
                    R.id.duih_menk, "满${ShopUtils.trimNumber(bean.amount)}元可用"
                )
                holder.setText(R.id.duih_jifen, "" + bean.points)
                // Equal activity start and end times go to a_2.C unchanged. Otherwise both are
                // parsed as yyyy-MM-dd and shown as month-day only, joined by "至".
                if (bean.activity.startTime.equals(bean.activity.endTime)) {
                    a_2.C(
                        StringBuilder("使用时间："),
                        bean.activity.startTime,
                        holder,
                        R.id.duih_time
                    )
                } else {
                    try {
                        val s1 = SimpleDateFormat("yyyy-MM-dd")
                        var df1 = SimpleDateFormat("MM-dd")
                        val t1 = s1.parse(bean.activity.startTime)
                        val t12 =
                            SimpleDateFormat("yyyy-MM-dd").parse(bean.activity.endTime)
                        holder.setText(
                            R.id.duih_time,
                            "使用时间：" + df1.format(t1) + "至" + df1.format(t12)
                        )
                    } catch (ex: Exception) {
                    }
                }

                // Costs higher than the user's points switch the button to the insufficient-points
                // label on C4; equal or lower costs show the redeem label on C8.
                if (bean!!.points>bean!!.my_points) {//积分不足
                    holder.setText(R.id.duih_ok,"积分不足")
                    holder.setBackgroundColor(R.id.duih_ok,mContext.getColor(R.color.C4))
                } else {
                    holder.setText(R.id.duih_ok,"立即兑换")
                    holder.setBackgroundColor(R.id.duih_ok,mContext.getColor(R.color.C8))
                }
            }
            19 -> {
                val bean = item as InfoBean
                ImageLoader.loadGoodsImage(holder.getView(R.id.re_comm_img), bean.img)
                holder.setText(R.id.re_comm_name, bean.name)
                holder.setText(R.id.re_comm_tv1, bean.license_number)
                holder.setText(R.id.re_comm_tv2, bean.manufacturer_name)
            }
            20 -> {
                var info = item as InfoPopBean
                holder.setText(R.id.re_info_pop_name,info.name)
                var img = holder.getView<ImageView>(R.id.re_info_pop_down)
                // An empty or null url tints the download icon with C4, and any other url uses the
                // fixed colour.
                if (TextUtils.isEmpty(info.url)) {
                    img.drawable.setTint(mContext.getColor(R.color.C4))
                }else{
                    img.drawable.setTint(Color.parseColor("#2577e3"))
                }
            }
            21->{
                var qualification = item as QualificationItem
                holder.setText(R.id.qy_list_name, qualification.name)
                var lyout_img = holder.getView<LinearLayout>(R.id.qy_list_lyout)
                // Clears the image views left from a previous bind before adding one inflated
                // image view per URL, in list order.
                lyout_img.removeAllViews()
                for (i in qualification.imageUrls.indices) {
                    var url = qualification.imageUrls[i]
                    var v_img = View.inflate(context, R.layout.view_qy_list_img, null)
                    var img = v_img.findViewById<ImageView>(R.id.qy_list_img)
                    // Each entry is cast to String, so a non-String entry throws a
                    // ClassCastException during the bind.
                    ImageLoader.loadImageOrClearPlain(img, url as String)
                    // A tap sends action 8 with this adapter and the tapped URL.
                    img.setOnClickListener(ActionClickListener(8, this, url))
                    lyout_img.addView(v_img)
                }

            }
            22,24-> {
                var bean = item as QualItemBean
                holder.setText(R.id.tv_title, bean.qualifyTypeName)
                val rv_grid_view = holder.getView<RecyclerView>(R.id.rv_grid_view)
                var imgs = ArrayList<PictureItem>()
                // Builds exactly qualifyTypeNumber slots when pictures are missing or too few. For
                // example, with 3 slots and 1 picture it adds 1 picture and 2 editable
                // placeholders; with 4 pictures for 3 slots all 4 are kept.
                if (g_2.B(bean.qualifyPicture)) {
                    for (i in 0 until bean.qualifyTypeNumber) {
                        imgs.add(PictureItem(bean.isEdit))
                    }
                } else if (bean.qualifyTypeNumber > bean.qualifyPicture!!.size) {
                    imgs.addAll(bean.qualifyPicture!!)
                    for (i in 0 until bean.qualifyTypeNumber-bean.qualifyPicture!!.size) {
                        imgs.add(PictureItem(bean.isEdit))
                    }
                }else{
                    imgs.addAll(bean.qualifyPicture!!)
                }

                // Writes the padded list back to the bean. A later rebind then finds size equal to
                // qualifyTypeNumber and reuses it instead of padding again.
                bean.qualifyPicture = imgs
                // Every bind creates a new grid adapter and a three-column GridLayoutManager for
                // the nested list.
                val layoutManager = GridLayoutManager(context, 3)
                val adapter = QualImgAdapter(imgs)
                rv_grid_view.adapter = adapter
                //设置布局管理器
                rv_grid_view.layoutManager = layoutManager
                //设置为不可滚动
                rv_grid_view.isNestedScrollingEnabled = false
            }
            23 -> {
                var msg = item as QualMsg
                holder.setText(R.id.qual_pop_name,msg.name)
                a_2.C(StringBuilder().append(msg.value),msg.licenceTime,holder,R.id.qual_pop_msg)
            }
            25->{
                var info = item as AccountItem
                // The top spacer view receives true only for the first row.
                holder.setGone(R.id.re_top, holder.layoutPosition == 0)
                holder.setText(R.id.tv_name,info.username)
                holder.setText(R.id.tv_company,info.business_name)
            }
            26,27 -> {
                // Types 26 and 27 accept either WheLiveMy or WheMy. The fields are copied into
                // locals first, so the text setting below is shared by both.
                var it = item
                var winTime: String? = ""
                var type = ""
                var name: String? = ""
                var jpname: String? = ""
                var jptype: String? = ""
                // WheLiveMy records always get the issued label; WheMy records get the pending
                // label when send_status is 0.
                if (it is WheLiveMy){
                    winTime = it.create_time
                    type = "已发放"
                    name = it.title
                    jpname = it.name_full
                    jptype = it.type_string ?: ""
                }else{
                    // Anything that is not WheLiveMy is cast to WheMy, so other types throw a
                    // ClassCastException here.
                    winTime = (it as WheMy).get_time
                    type = if (it.send_status == 0) "待发放" else "已发放"
                    name = it.activity_name
                    jpname = it.name
                    jptype = it.sys_des
                }
                a_2.C(StringBuilder("中奖时间："),winTime,holder,R.id.win_title)
                holder.setText(R.id.win_type,type)
                // Matches the colours to the status label above: the pending pair only for WheMy
                // with send_status 0, and the issued pair otherwise, including every WheLiveMy.
                if (it is WheMy) {
                    holder.setBackgroundColor(R.id.win_title_bg, Color.parseColor(if (it.send_status == 0) "#E5F7FF" else "#E9FAEC"))
                    holder.setTextColor(R.id.win_type,Color.parseColor(if (it.send_status == 0) "#009FE8" else "#7AC780" ))
                }else{
                    holder.setBackgroundColor(R.id.win_title_bg,Color.parseColor("#E9FAEC"))
                    holder.setTextColor(R.id.win_type,Color.parseColor("#7AC780"))
                }
                holder.setText(R.id.win_name,name)
                holder.setText(R.id.wini_jp,jpname)
                holder.setText(R.id.wini_jpsm,jptype)
            }

            28->{
                var it = item as YwyUserBean
                holder.setText(R.id.ywy_uname,it.username)
                holder.setText(R.id.ywy_umsg,it.business_name)
                try {
                    // Passes true only when the logged-in user's username equals this row's
                    // username. If reading the user bean throws, for example when no user is
                    // stored, false is passed.
                    holder.setGone(R.id.ywy_type,AppUtils.getUserBean().user_info.username.equals(it.username))
                } catch (e: Exception) {
                    holder.setGone(R.id.ywy_type,false)
                }
            }
            else -> {
                // Any MAX_TYPE without its own branch treats the item as Goods and binds it
                // through GoodsYwyItemView.
                val goods = item as Goods
                holder.getView<GoodsYwyItemView>(R.id.view_goods_item)
                    .bindGoods(goods, holder)
            }
        }
    }
}
