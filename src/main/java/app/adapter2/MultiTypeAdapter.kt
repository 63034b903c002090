/*
 * Binds many unrelated list row kinds through one RecyclerView adapter class. A fixed integer
 * chosen at construction selects both the row layout and the bean type that every item is cast to.
 * The secondary constructors pick a layout for that integer through layoutFor, or default to type
 * 11 with the rebate row layout; the primary constructor takes any layout directly. On each bind,
 * convert switches on that one type, casts the item, and fills text, images, colors and visibility
 * through the holder. It also registers child click ids or listeners that reach the caller through
 * the base adapter. Because holders are recycled, branches that toggle visibility or attach
 * watchers reset or replace earlier state on every bind, and toHalfWidth normalizes names and
 * messages for the chat row.
 */
package app.adapter2

import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xbase.view.RatioLayout
import com.evil.rlayout.RoundTextView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.CateBean
import com.ralvotro.angpai.bean.cart_bean.CartSiftBean
import com.ralvotro.angpai.bean.cart_bean.CartZhepBean
import com.ralvotro.angpai.bean.cart_bean.CouponDelList
import com.ralvotro.angpai.bean.cart_bean.CouponList
import com.ralvotro.angpai.bean.common.NewCateBean
import com.ralvotro.angpai.bean.fanli_bean.FanliBean
import com.ralvotro.angpai.bean.goods.DiffPrice
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.bean.live_bean.LiveGoods
import com.ralvotro.angpai.bean.live_bean.XMsgBean
import com.ralvotro.angpai.bean.min_bean.CouponItem
import com.ralvotro.angpai.bean.mod_bean.XluLineBean
import com.ralvotro.angpai.bean.place_bean.DiscInfo
import com.ralvotro.angpai.bean.place_bean.GiftList
import com.ralvotro.angpai.bean.rec_bean.RecTxtBean
import com.ralvotro.angpai.bean.redp_bean.ReadPckBean
import com.ralvotro.angpai.bean.redp_bean.ReadPckTxtBean
import com.ralvotro.angpai.bean.ywy.AsseList
import com.ralvotro.angpai.bean.ywy.AsseRightList
import com.ralvotro.angpai.bean.ywy.OrderYwyBean
import com.ralvotro.angpai.bean.ywy.StaBean
import com.ralvotro.angpai.main.page_home.home.z_one_home.HomeUiTask
import com.ralvotro.angpai.tools.CenteredImageSpan
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.LastInputEditText
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.item.GoodsItemErectedView
import com.ralvotro.angpai.tools.item.GoodsItemView
import com.ralvotro.angpai.tools.item.GoodsStateTabsView
import com.ralvotro.angpai.tools.item.GoodsTipsImgView

import app.adapter.ActionClickListener
import app.cart.adapter.EditWatcher
import app.click2.ViewClickAction
import app.util.AppUtils
import live.session.LiveSessionManager
import toast.StringUtils

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat

import kotlin.jvm.internal.g_2

/**
 * viewType is fixed for the adapter's lifetime, so one instance renders only one row kind; an item
 * of another bean type in the list makes the cast in convert throw ClassCastException.
 */
class MultiTypeAdapter(layout: Int, val viewType: Int, list: List<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layout, list) {

    /**
     * Defaults to type 11, the rebate row that reads FanliBean.create_time, paired with the
     * re_fanli_item layout.
     */
    constructor(list: ArrayList<Any?>?) : this(R.layout.re_fanli_item, 11, list)
    /**
     * Looks up the layout from the type: new MultiTypeAdapter(10, coupons) binds with re_con_tem,
     * while a type not listed in layoutFor, such as 5, falls back to item_means_coupon_all.
     */
    constructor(i: Int, list: List<Any?>?) : this(layoutFor(i), i, list)

    /**
     * Called by the base adapter for each bound position. It ignores the item's own class and
     * dispatches only on viewType, so branches that depend on position read holder.layoutPosition
     * at bind time rather than anything stored in the bean.
     */
    override fun convert(holder: BaseViewHolder, o: Any?) {
        when (viewType) {
            0 -> {
                val bean = o as ReadPckBean
                // The amount goes through ShopUtils.trimTrailingZeros, and the points cost is
                // joined into a fixed label.
                holder.setText(R.id.redp_price, ShopUtils.trimTrailingZeros(bean.amount))
                holder.setText(R.id.redp_msg, "需" + bean.points + "积分")
            }

            1 -> holder.setText(R.id.re_rat_txt, (o as ReadPckTxtBean).value)
            2 -> holder.setText(R.id.re_sm_txt, (o as RecTxtBean).text)
            3 -> holder.setText(R.id.re_rec_txt, (o as RecTxtBean).text)
            4 -> {
                val title = o as HomeDiyTitle
                ImageLoader.loadImageOrClearPlain(
                    holder.getView<ImageView>(R.id.actview_img),
                    title.img_backdrop
                )
                // When g_2.B(title.list) returns true the recommendation strip is hidden;
                // otherwise it is shown and filled below.
                if (g_2.B(title.list)) {
                    holder.setGone(R.id.reco_lyout, false)
                } else {
                    holder.setGone(R.id.reco_lyout, true)
                    // At most three entries are passed on. A list of five becomes subList(0, 3), a
                    // view over its first three, while a list of two passes through unchanged. The
                    // !! throws if title.list is null here.
                    val list = if (title.list!!.size > 3) title.list!!.subList(0, 3) else title.list

                    val view = holder.getView<LinearLayout>(R.id.reco_lyout)
                    // The filling work is queued with post as a HomeUiTask carrying this adapter,
                    // code 7, the container and the trimmed list, so it runs later on the UI
                    // thread rather than inside this bind call.
                    view.post(
                        HomeUiTask(
                            this,
                            7,
                            view as View?,
                            list
                        )
                    )
                }
                // A click on the more-button hands the whole HomeDiyTitle to an
                // ActionClickListener with code 21; setting it on every bind replaces the listener
                // left by the previous item.
                holder.getView<RatioLayout>(R.id.reco_more)
                    .setOnClickListener(ActionClickListener(21, this, title))
            }

            5 -> {
                val item = o as CouponItem
                val tvMoney = holder.getView<TextView>(R.id.tv_money)
                val tvCill = holder.getView<TextView>(R.id.tv_cill)
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val tvDate = holder.getView<TextView>(R.id.tv_date)
                val tvInfo = holder.getView<TextView>(R.id.tv_info)
                val ivState = holder.getView<ImageView>(R.id.iv_status)
                // The pattern ######0.## keeps at least one integer digit and at most two
                // decimals: 12.50 shows as 12.5, 10.0 as 10, and 3.456 rounds to 3.46 under
                // DecimalFormat's default half-even mode.
                tvMoney.text = "" + DecimalFormat("######0.##").format(item.denomination)
                // An empty title clears the text explicitly, so a recycled row does not keep an
                // old threshold line.
                if (TextUtils.isEmpty(item.title)) {
                    tvCill.text = ""
                } else {
                    tvCill.text = item.title
                }
                tvName.text = item.name
                // Equal start and end strings show a single date with no range.
                if (item.useEndDate == item.useStartDate) {
                    tvDate.text = "使用时间：" + item.useStartDate
                } else {
                    try {
                        // Both dates are parsed with yyyy-MM-dd and printed again as MM-dd,
                        // dropping the year from the shown range.
                        val sdf1: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val sdf2: DateFormat = SimpleDateFormat("MM-dd")
                        val start = sdf1.parse(item.useStartDate)
                        val end = sdf1.parse(item.useEndDate)
                        val startt = sdf2.format(start)
                        val endt = sdf2.format(end)
                        tvDate.text = "使用时间：" + startt + "至" + endt
                    } catch (e: Exception) {
                        tvDate.text = "使用时间：" + item.useStartDate + "至" + item.useEndDate
                    }
                }
                tvInfo.text = "适用范围：" + item.description
                // Only receive == 1 shows the status image. Every other value hides it, which also
                // clears the state left by a recycled row.
                if (item.receive == 1) ivState.visibility = View.VISIBLE
                else ivState.visibility = View.GONE
            }

            6 -> {
                val list = o as CouponDelList
                // re_cc_cd is registered as a child click id, so taps reach the base adapter's
                // child click listener together with this position.
                holder.addOnClickListener(R.id.re_cc_cd)
                // Each reminder line is shown only when non-empty. Its text is parsed as HTML, so
                // markup in the string renders as styled text.
                holder.setGone(R.id.re_cc_text1, !TextUtils.isEmpty(list.reminder1))
                holder.setText(R.id.re_cc_text1, Html.fromHtml(list.reminder1))
                holder.setGone(R.id.re_cc_text2, !TextUtils.isEmpty(list.reminder2))
                holder.setText(R.id.re_cc_text2, Html.fromHtml(list.reminder2))

                val rv = holder.getView<RecyclerView>(R.id.re_cc_re)
                // The inner list uses type 10, so each CouponList in list.coupon binds with
                // re_con_tem. A new adapter and layout manager are created on every bind of the
                // outer row.
                rv.adapter = MultiTypeAdapter(10, list.coupon)
                rv.layoutManager = LinearLayoutManager(context)
                // With nested scrolling disabled, the outer list keeps handling scroll gestures
                // while the inner list lays out its rows in place.
                rv.isNestedScrollingEnabled = false
            }

            7 -> {
                val price = o as DiffPrice
                // The tier label joins a ≥ sign, the quantity and its unit: number 10 with unit 件
                // reads ≥10件.
                holder.setText(R.id.jtc_msg, "≥" + price.number + price.unit)
                holder.setText(R.id.jtc_price, PriceFormatter.format(price.price))
                // The divider is hidden on the first row only; every later tier shows it.
                holder.setGone(R.id.jtc_line, holder.layoutPosition != 0)
            }

            8 -> {
                val bean = o as CartSiftBean
                // re_top is shown only at layoutPosition 0 and is gone on every other row.
                holder.setGone(R.id.re_top, holder.layoutPosition == 0)
                val view = holder.getView<RoundTextView>(R.id.re_sift_name)
                view.text = bean.name
                // The selected state changes text color, stroke and background together. The
                // unselected branch sets all three back, to C2 and transparent, so a recycled chip
                // loses the highlight.
                if (bean.isClick) {
                    view.setTextColor(context.getColor(R.color.C1))
                    view.setStrokeColor(context.getColor(R.color.C1))
                    view.setBackgroundColor(context.getColor(R.color.C13))
                } else {
                    view.setTextColor(context.getColor(R.color.C2))
                    view.setStrokeColor(context.getColor(R.color.transparent))
                    view.setBackgroundColor(context.getColor(R.color.transparent))
                }
            }

            9 -> {
                val bean = o as CartZhepBean
                // The checkbox and both edit fields are child click ids handled by the base
                // adapter's child click listener.
                holder.addOnClickListener(R.id.zhp_check, R.id.zhp_num_edt, R.id.zhp_prcie_edt)
                holder.setText(R.id.re_zhp_name, bean.name)
                holder.setText(R.id.re_zhp_cj, "生产厂家: " + bean.manufacturerName)
                holder.setText(R.id.re_zhp_gg, "生产规格: " + bean.specification)
                holder.setImageResource(
                    R.id.zhp_check,
                    if (bean.isCheck) R.drawable.icon_checkbox_regist_h else R.drawable.icon_checkbox_cart_un
                )
                // The price and quantity input rows are shown only while the item is checked.
                holder.setGone(R.id.zhp_prcie_lyout, bean.isCheck)
                holder.setGone(R.id.zhp_num_lyout, bean.isCheck)

                val mNum = holder.getView<LastInputEditText>(R.id.zhp_num_edt)
                val mPrice = holder.getView<LastInputEditText>(R.id.zhp_prcie_edt)
                (mNum.getTag(R.id.zhp_num_edt) as? TextWatcher)?.let { mNum.removeTextChangedListener(it) }
                (mPrice.getTag(R.id.zhp_prcie_edt) as? TextWatcher)?.let { mPrice.removeTextChangedListener(it) }
                // Before these watchers are added, any watcher stored in the view's tag is
                // removed; without that step, a recycled field would keep notifying the watcher
                // built for the previous bean. EditWatcher receives the bean and a selector: 0 for
                // the quantity field, 1 for the price field.
                val numWatcher = EditWatcher(bean, 0)
                val priceWatcher = EditWatcher(bean, 1)
                mNum.addTextChangedListener(numWatcher)
                mPrice.addTextChangedListener(priceWatcher)
                // Each watcher is saved as a tag keyed by its own view id, so the next bind of
                // this holder can find and remove it.
                mNum.setTag(R.id.zhp_num_edt, numWatcher)
                mPrice.setTag(R.id.zhp_prcie_edt, priceWatcher)
            }

            10 -> {
                val list = o as CouponList
                holder.setText(R.id.re_ct_title, list.category_string)
                holder.setText(R.id.re_ct_ky, list.name)
                holder.setText(R.id.re_ct_cont, "适用范围：" + list.description)

                com.fuiou.pay.lib.bank.activity.a_2.C(
                    StringBuilder().append(list.use_start_date).append(" 至 "),
                    list.use_end_date,
                    holder,
                    R.id.re_ct_time
                )

                holder.setText(R.id.re_ct_price, list.denomination)
                holder.setText(R.id.re_ct_msg, list.title)
                // re_ct_kyb is shown when is_use is true and gone otherwise.
                holder.setGone(R.id.re_ct_kyb, list.is_use)
            }

            11 -> {
                val bean = o as FanliBean
                // In this rebate layout and in type 12, re_top is shown only on the first row.
                holder.setGone(R.id.re_top, holder.layoutPosition == 0)
                holder.setText(R.id.re_fanli_time, bean.create_time)
                holder.setText(R.id.re_fanli_price, PriceFormatter.format(bean.rebate_amount))
                holder.setText(R.id.re_fanli_allprice, PriceFormatter.format(bean.order_amount))
                holder.setText(R.id.re_fanli_bh, "" + bean.order_number)
                // trimNumber formats the rate, and a percent sign is appended.
                holder.setText(
                    R.id.re_fanli_bili,
                    ShopUtils.trimNumber(bean.rebate_point) + "%"
                )
                holder.setText(R.id.re_fanli_allnum, bean.order_count.toString() + "单")
                // Optional rows hide when they have no value: the order-number row needs a
                // non-empty order_number, the rate row needs rebate_point above 0.0, and the count
                // row needs order_count above 0. A rate of 0 therefore hides the row instead of
                // showing 0%.
                holder.setGone(R.id.re_fanli_bh_lyout, !TextUtils.isEmpty(bean.order_number))
                holder.setGone(R.id.re_fanli_bili_lyout, bean.rebate_point > 0.0)
                holder.setGone(R.id.re_fanli_allnum_lyout, bean.order_count > 0)
            }

            12 -> {
                val bean = o as FanliBean
                holder.setGone(R.id.re_top, holder.layoutPosition == 0)
                // Unlike type 11, this variant reads bean.time and passes order_number through
                // PriceFormatter.formatOrderNumber; the visibility rules are the same.
                holder.setText(R.id.re_fanli_time, bean.time)
                holder.setText(R.id.re_fanli_price, PriceFormatter.format(bean.rebate_amount))
                holder.setText(R.id.re_fanli_allprice, PriceFormatter.format(bean.order_amount))
                holder.setText(R.id.re_fanli_bh, PriceFormatter.formatOrderNumber(bean.order_number))
                holder.setText(
                    R.id.re_fanli_bili,
                    ShopUtils.trimNumber(bean.rebate_point) + "%"
                )
                holder.setText(R.id.re_fanli_allnum, bean.order_count.toString() + "单")
                holder.setGone(R.id.re_fanli_bh_lyout, !TextUtils.isEmpty(bean.order_number))
                holder.setGone(R.id.re_fanli_bili_lyout, bean.rebate_point > 0.0)
                holder.setGone(R.id.re_fanli_allnum_lyout, bean.order_count > 0)
            }

            13 -> {
                val bean = o as CateBean
                holder.setText(R.id.tv_name, bean.name)
                // A checked category gets C7 text on C1 and an unchecked one gets C4 text on C7.
                // Both branches set both colors, so recycled rows never mix states.
                if (bean.isCheck) {
                    holder.setTextColor(R.id.tv_name, mContext.getColor(R.color.C7))
                    holder.setBackgroundColor(R.id.tv_name, mContext.getColor(R.color.C1))
                } else {
                    holder.setTextColor(R.id.tv_name, mContext.getColor(R.color.C4))
                    holder.setBackgroundColor(R.id.tv_name, mContext.getColor(R.color.C7))
                }
            }

            14 -> {
                val bean = o as CateBean
                // The name and the parenthesised count are set through setText calls chained on
                // the holder.
                holder.setText(R.id.tv_name, bean.name)
                    .setText(R.id.tv_num, "(" + bean.count + "种)")
                // With no icon, the image is hidden and no load is started; otherwise it is shown
                // and ImageLoader.loadGoodsImage fills it.
                if (TextUtils.isEmpty(bean.icon)) {
                    holder.setGone(R.id.iv_pic, false)
                } else {
                    holder.setGone(R.id.iv_pic, true)
                    ImageLoader.loadGoodsImage(holder.getView<ImageView>(R.id.iv_pic), bean.icon)
                }
            }

            15 -> {
                val list = o as AsseList
                holder.setText(R.id.ass_left_title, "下单人员：")
                com.fuiou.pay.lib.bank.activity.a_2.C(
                    StringBuilder("订单："),
                    list.order_number,
                    holder,
                    R.id.ass_left_order
                )
                holder.setText(R.id.ass_left_chuk, list.mark)
                holder.setText(R.id.ass_left_time, list.create_time)
                holder.setText(R.id.ass_left_price, list.commission)
            }

            16 -> {
                val list = o as AsseRightList
                holder.setText(R.id.asse_right_time, list.create_time)
                holder.setText(R.id.asse_right_price, list.commission)
                holder.setText(R.id.asse_right_mark, list.mark)
                // Status 0 and status 1 each get their own label and colors. Any other value,
                // including negatives, gets the failure label with the same colors as status 1.
                when (list.status) {
                    0 -> {
                        holder.setTextColor(R.id.asse_right_state, Color.parseColor("#26B03F"))
                        holder.setBackgroundColor(R.id.asse_right_state, Color.parseColor("#EBF9ED"))
                        holder.setText(R.id.asse_right_state, "未提现")
                    }

                    1 -> {
                        holder.setTextColor(R.id.asse_right_state, Color.parseColor("#FF1A0E"))
                        holder.setBackgroundColor(R.id.asse_right_state, Color.parseColor("#FFEBEB"))
                        holder.setText(R.id.asse_right_state, "已提现")
                    }

                    else -> {
                        holder.setTextColor(R.id.asse_right_state, Color.parseColor("#FF1A0E"))
                        holder.setBackgroundColor(R.id.asse_right_state, Color.parseColor("#FFEBEB"))
                        holder.setText(R.id.asse_right_state, "失败")
                    }
                }
            }

            17 -> {
                val bean = o as XluLineBean
                holder.setText(R.id.xiu_name, bean.name)
                holder.setText(R.id.xiu_time, bean.stringTime)
            }

            18 -> {
                val list = o as GiftList
                // Name and count are joined as name x3 for num 3.
                holder.setText(R.id.pop_gift_txt, list.name + " x" + list.num)
                // select == 1 draws the checked box as the background; any other value draws the
                // unchecked one.
                if (list.select == 1) {
                    holder.setBackgroundResource(
                        R.id.pop_gift_check,
                        R.drawable.icon_checkbox_regist_h
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.pop_gift_check,
                        R.drawable.icon_checkbox_cart_un
                    )
                }
            }

            19 -> {
                val info = o as DiscInfo
                holder.setText(R.id.pop_sy_txt, info.name)
                // Same checkbox rule as type 18, keyed on DiscInfo.select.
                if (info.select == 1) {
                    holder.setBackgroundResource(
                        R.id.pop_sy_check,
                        R.drawable.icon_checkbox_regist_h
                    )
                } else {
                    holder.setBackgroundResource(
                        R.id.pop_sy_check,
                        R.drawable.icon_checkbox_cart_un
                    )
                }
            }

            20 -> {
                val bean = o as NewCateBean
                // isClick selects C1 text on a C7 background, otherwise C4 text on C6.
                holder.setTextColor(
                    R.id.cal_name,
                    mContext.getColor(if (bean.isClick) R.color.C1 else R.color.C4)
                )
                holder.setBackgroundColor(
                    R.id.cal_lyout,
                    mContext.getColor(if (bean.isClick) R.color.C7 else R.color.C6)
                )
                holder.setText(R.id.cal_name, bean.name)
            }

            21 -> {
                val goods = o as Goods
                // Binding is delegated to GoodsItemView, which also receives the holder; the image
                // size of 90 is applied after bind.
                val it = holder.getView<GoodsItemView>(R.id.view_goods_item)
                it.bind(goods, holder)
                it.setCustomImageSize(90)
            }

            22 -> {
                val goods = o as HomeXGoods
                // The image is loaded with a width of 150 passed to
                // ImageLoader.loadImageWithWidth.
                ImageLoader.loadImageWithWidth(holder.getView<ImageView>(R.id.re_rco_img), goods.img, 150)
                holder.setText(R.id.re_rco_name, goods.name)
                holder.setText(R.id.re_rco_des, goods.specification)
                // 设置标志数据
                val goodsTipsImgView = holder.getView<GoodsTipsImgView>(R.id.goods_tip_view)
                goodsTipsImgView.setData(goods)

                val tvPrice = holder.getView<TextView>(R.id.re_rco_price)
                val tvZhekou = holder.getView<TextView>(R.id.re_rco_price_0)
                // Both price views are filled by AppUtils.setHomeGoodsPriceText from the same
                // goods object.
                AppUtils.setHomeGoodsPriceText(goods, tvPrice, tvZhekou)
                // A new ViewClickAction with this adapter and code 2 is set on the whole row on
                // each bind.
                holder.itemView.setOnClickListener(ViewClickAction(this, 2))
            }

            23 -> {
                val bean = o as OrderYwyBean
                // Five child ids are registered, so the caller's child click listener can tell the
                // row body and each action button apart.
                holder.addOnClickListener(
                    R.id.ory_lyout,
                    R.id.ory_zhifu,
                    R.id.ory_daifu,
                    R.id.ory_quxiao,
                    R.id.ory_zailai
                )
                holder.setText(R.id.ory_pay_type, bean.status_string)
                holder.setText(R.id.ory_name, bean.business_name)
                holder.setText(R.id.ory_time, "创建时间: " + bean.create_time)
                holder.setText(R.id.ory_price, "订单金额: " + bean.total_amount)

                // Only payment_method 4 shows tv_order_zqtip; 4, 3 and every other value each pass
                // their own fixed prefix for the order number.
                when (bean.payment_method) {
                    4 -> {
                        holder.setGone(R.id.tv_order_zqtip, true)
                        com.fuiou.pay.lib.bank.activity.a_2.C(
                            StringBuilder("账期订单: "),
                            bean.order_number,
                            holder,
                            R.id.ory_onum
                        )
                    }

                    3 -> {
                        holder.setGone(R.id.tv_order_zqtip, false)
                        com.fuiou.pay.lib.bank.activity.a_2.C(
                            StringBuilder("货到付款: "),
                            bean.order_number,
                            holder,
                            R.id.ory_onum
                        )
                    }

                    else -> {
                        holder.setGone(R.id.tv_order_zqtip, false)
                        com.fuiou.pay.lib.bank.activity.a_2.C(
                            StringBuilder("订单号: "),
                            bean.order_number,
                            holder,
                            R.id.ory_onum
                        )
                    }
                }

                // Both review views are hidden first. A check_super outside 0 to 2 therefore
                // leaves them hidden, and a recycled row never shows a stale review state.
                holder.setGone(R.id.ory_pay_shenhe, false)
                holder.setGone(R.id.ory_pay_shenhe_msg, false)

                when (bean.check_super) {
                    0 -> {
                        holder.setGone(R.id.ory_pay_shenhe, true)
                        holder.setText(R.id.ory_pay_shenhe, "待审核")
                    }

                    1 -> {
                        holder.setGone(R.id.ory_pay_shenhe, true)
                        holder.setText(R.id.ory_pay_shenhe, "审核通过")
                    }

                    2 -> {
                        // 显示审核不通过原因
                        holder.setGone(R.id.ory_pay_shenhe, true)
                        holder.setText(R.id.ory_pay_shenhe, "审核不通过")
                        // The rejection reason is shown only when check_mark is non-empty, and its
                        // text goes through StringUtils.nonNullString.
                        holder.setGone(
                            R.id.ory_pay_shenhe_msg,
                            !TextUtils.isEmpty(bean.check_mark)
                        )
                        holder.setText(R.id.ory_pay_shenhe_msg, StringUtils.nonNullString(bean.check_mark))
                    }
                }

                // The pay and pay-for-another buttons show only when payment is 0, and cancel
                // follows cancel_enable. Reorder shows when payment is non-zero or status_ is
                // negative, so payment 0 with status_ 2 shows the pay and pay-for-another buttons
                // but not reorder.
                holder.setGone(R.id.ory_zhifu, bean.payment == 0)
                holder.setGone(R.id.ory_daifu, bean.payment == 0)
                holder.setGone(R.id.ory_quxiao, bean.cancel_enable)
                holder.setGone(R.id.ory_zailai, bean.payment != 0 || bean.status_ < 0)
            }

            24 -> {
                val goods = o as Goods
                val view = holder.getView<GoodsItemErectedView>(R.id.goods_item_erected_view)
                // Rendering is delegated to GoodsItemErectedView, together with the holder.
                view.bindGoods(goods, holder)
            }

            25 -> {
                val bean = o as NewCateBean
                holder.setText(R.id.appar_title, bean.name)
                ImageLoader.loadGoodsImage(holder.getView<ImageView>(R.id.appar_icon), bean.icon)
            }

            26 -> {
                val bean = o as XMsgBean
                holder.setGone(R.id.re_top_view, holder.layoutPosition == 0)
                // Type 1 shows only the goods block, type 2 only the red-packet block, and any
                // other type only the text message. Each branch sets all three visibilities, so a
                // recycled row cannot show two blocks at once.
                when (bean.type) {
                    1 -> {
                        holder.setGone(R.id.tv_msg, false)
                        holder.setGone(R.id.cl_goods, true)
                        holder.setGone(R.id.cl_red, false)
                        holder.setText(R.id.tv_goods_user, bean.name)
                        holder.setText(R.id.tv_goods_name, bean.goods_name)
                    }

                    2 -> {
                        holder.setGone(R.id.tv_msg, false)
                        holder.setGone(R.id.cl_goods, false)
                        holder.setGone(R.id.cl_red, true)
                        holder.setText(R.id.tv_red_user, bean.name)
                    }

                    else -> {
                        holder.setGone(R.id.tv_msg, true)
                        holder.setGone(R.id.cl_goods, false)
                        holder.setGone(R.id.cl_red, false)
                        val tvMsg = holder.getView<TextView>(R.id.tv_msg)
                        // Name and content both pass through toHalfWidth. The name gets its
                        // separator appended before conversion, and the content is trimmed after
                        // conversion.
                        val fullName = toHalfWidth(bean.name + " :  ")
                        val msgContent = toHalfWidth("" + bean.content).trim()
                        if (bean.owner == 2) {
                            // For owner 2 the text starts with one placeholder character and a
                            // space. The character in range 0 to 1 is drawn as an icon through
                            // CenteredImageSpan.
                            val text = "图 $fullName$msgContent"
                            val spannableString = SpannableString(text)
                            spannableString.setSpan(
                                CenteredImageSpan(mContext, R.drawable.icon_zb_gly),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            // indexOf finds the name after the two-character prefix, so startColor
                            // is 2 here, and the color span covers exactly fullName.length
                            // characters.
                            val startColor = text.indexOf(fullName)
                            // The name color cycles through LiveSessionManager's palette by
                            // adapter position: with five colors, position 7 takes entry 7 % 5 =
                            // 2. Each entry is cast to String and parsed by Color.parseColor.
                            val color =
                                Color.parseColor(
                                    LiveSessionManager.getInstance().colorPalette!![holder.adapterPosition % LiveSessionManager.getInstance().colorPalette!!.size] as String
                                )
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                startColor,
                                startColor + fullName.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tvMsg.text = spannableString
                            tvMsg.setTextColor(mContext.getColor(R.color.C2))
                            // LinkMovementMethod lets clickable spans in the message receive taps.
                            tvMsg.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            val text = "$fullName$msgContent"
                            val spannableString = SpannableString(text)
                            // Without the prefix the name starts at index 0, so the color span
                            // covers the first fullName.length characters.
                            val startColor = text.indexOf(fullName)
                            val color =
                                Color.parseColor(
                                    LiveSessionManager.getInstance().colorPalette!![holder.adapterPosition % LiveSessionManager.getInstance().colorPalette!!.size] as String
                                )
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                startColor,
                                startColor + fullName.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tvMsg.text = spannableString
                            tvMsg.setTextColor(mContext.getColor(R.color.C2))
                            tvMsg.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }

            27 -> {
                val goods = o as LiveGoods
                // re_play_ok is a child click id, so the buy button's taps go to the base
                // adapter's child click listener.
                holder.addOnClickListener(R.id.re_play_ok)
                ImageLoader.loadGoodsImage(holder.getView<ImageView>(R.id.re_play_img), goods.thumbnail)
                holder.setText(R.id.re_play_name, goods.name)
                holder.setText(R.id.re_play_gs, goods.manufacturerName)
                holder.setText(R.id.re_play_num, goods.sequence)
                holder.setText(R.id.re_play_gg, "规格:" + goods.specification)
                // An empty expirationDate shows 暂无 after the label instead of an empty value.
                holder.setText(
                    R.id.re_play_xq,
                    "效期:" + (if (TextUtils.isEmpty(goods.expirationDate)) "暂无" else goods.expirationDate)
                )
                holder.setText(R.id.re_play_price, "" + goods.price)
                // Stock and limit share one line: quantity 50 with maximum 5 reads 库存: 50(限购5).
                holder.setText(
                    R.id.re_play_kc,
                    "库存: " + goods.quantity + "(限购" + goods.maximum + ")"
                )
                // 预处理按钮状态
                val btn = holder.getView<TextView>(R.id.re_play_ok)
                // Status 0 uses the c8 background, and statuses 1 and 2 use c4 with their own
                // labels. Any other value sets nothing, so the button keeps whatever it showed
                // when last bound.
                when (goods.cartBasketStatus) {
                    0 -> {
                        btn.text = "立即抢购"
                        btn.setBackgroundResource(R.drawable.bg_card_c8_100dp)
                    }
                    1 -> {
                        btn.text = "已抢购"
                        btn.setBackgroundResource(R.drawable.bg_card_c4_100dp)
                    }
                    2 -> {
                        btn.text = "已抢光"
                        btn.setBackgroundResource(R.drawable.bg_card_c4_100dp)
                    }
                }

            }

            28 -> {
                val goods = o as Goods
                // The add button and the row body are registered as separate child click ids.
                holder.addOnClickListener(R.id.cate_add, R.id.cate_lyout)
                holder.setText(R.id.cate_name, goods.name)
                holder.setText(R.id.cate_cj, goods.manufacturerName)
                holder.setText(R.id.cate_gg, "规格: " + goods.specification)
                com.fuiou.pay.lib.bank.activity.a_2.C(
                    StringBuilder("效期: "),
                    if (TextUtils.isEmpty(goods.expirationDate)) "暂无" else goods.expirationDate,
                    holder,
                    R.id.cate_xq
                )
                // A selling price that fails to parse leaves 0.0. That value fails the > 0.009
                // check below and hides the struck-through price.
                var sellingPrice = 0.0
                try {
                    sellingPrice = goods.sellingPrice.toDouble()
                } catch (e: Exception) {
                }
                // The original price shows only when pricing is enabled, retailPrice is present,
                // the selling price exceeds 0.009 and retail is above selling. Retail 12.0 against
                // selling 9.9 shows it; retail 9.9 against 9.9 hides it.
                if (goods.isPriceEnable && goods.retailPrice != null && sellingPrice > 0.009 &&
                    goods.retailPrice!! > sellingPrice
                ) {
                    holder.setText(
                        R.id.cate_yprice, PriceFormatter.format(
                            goods.retailPrice!!.toDouble()
                        )
                    )
                    // The strike-through flag is added to the paint's other flags.
                    val ypriceView = holder.getView<TextView>(R.id.cate_yprice)
                    // OR-ing the flag into the existing paint flags keeps antialiasing and any
                    // other set flags.
                    ypriceView.paint.setFlags(ypriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
                    holder.setGone(R.id.cate_yprice, true)
                } else {
                    holder.setGone(R.id.cate_yprice, false)
                }
                // With pricing disabled, the price text becomes 审核中 rather than the sellingPrice
                // value.
                if (goods.isPriceEnable) {
                    holder.setText(R.id.cate_prcie, "" + goods.sellingPrice)
                } else {
                    holder.setText(R.id.cate_prcie, "审核中")
                }
                ImageLoader.loadGoodsImage(holder.getView<ImageView>(R.id.cate_img), goods.img)
                val tabsView = holder.getView<GoodsStateTabsView>(R.id.rv_goods_tags)
                tabsView.setTabs(goods)
                // 显示优惠券信息
                if (goods.couponPrice != null && goods.couponPrice!! > 0.0) {
                    holder.setGone(R.id.ll_coupon, true)
                    holder.setText(
                        R.id.tv_price_coupon,
                        PriceFormatter.format(goods.couponPrice!!.toDouble())
                    ) // 显示优惠券价格
                } else {
                    holder.setGone(R.id.ll_coupon, false)
                }
            }

            else -> {
                // Every viewType not matched above, including values over 28 and negatives, binds
                // as StaBean. Counts and amounts become text by concatenation with an empty
                // string.
                val bean = o as StaBean
                holder.setText(R.id.sta_name, bean.salesmanName)
                holder.setText(R.id.sta_bumen, bean.department)
                holder.setText(R.id.sta_kehu, "" + bean.buyerCount)
                holder.setText(R.id.sta_xiaoshou, "" + bean.sumMoney)
                holder.setText(R.id.sta_yjin, "" + bean.tal_commission)
            }
        }
    }

    companion object {
        /**
         * Maps types 6, 7, 10, 18 and 20 to their own layouts; every other type gets
         * item_means_coupon_all.
         */
        private fun layoutFor(i: Int): Int {
            when (i) {
                6 -> return R.layout.re_cart_con_tem
                7 -> return R.layout.view_jt_cart
                10 -> return R.layout.re_con_tem
                18 -> return R.layout.re_gift_pop_item
                20 -> return R.layout.item_cate_left
                else -> return R.layout.item_means_coupon_all
            }
        }

        // 转全角字符为半角字符
        @JvmStatic
        fun toHalfWidth(input: String): String {
            // Works on a character array copy, so the input string itself is left unchanged.
            val chars = input.toCharArray()
            for (i in chars.indices) {
                val c = chars[i]
                // U+3000, the ideographic space, becomes an ASCII space, and characters outside
                // this check and the range below pass through unchanged.
                if (c.code == 0x3000) {
                    chars[i] = ' ' // 全角空格转半角空格
                } else if (c.code in 0xFF01..0xFF5E) {
                    // The full-width block U+FF01..U+FF5E sits exactly 0xFEE0 above ASCII
                    // 0x21..0x7E. Subtracting that offset maps, for example, U+FF21 to 0x41 'A'
                    // and U+FF01 to 0x21 '!'.
                    chars[i] = (c.code - 0xFEE0).toChar() // 其他全角转半角
                }
            }
            return String(chars)
        }
    }
}
