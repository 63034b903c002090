/*
 * Binds many kinds of list rows through one adapter class, where each instance handles a single
 * row kind chosen by an integer type fixed at construction. The constructors turn that type into a
 * row layout through two lookup helpers or a fixed layout, and convert then uses the same type to
 * cast each item to the matching bean and fill the views. Most branches only copy bean fields into
 * text and images, but several also depend on the row's position, the data size or the header
 * count. Some branches register child views for item-child clicks or attach click listeners that
 * receive this adapter. Two companion builders create standalone views for other code to place
 * into containers.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.device.ActionRunnable
import app.device.DeviceUtils
import app.adapter.ActionClickListener
import app.adapter.MultiTypeBannerAdapter
import app.home2.HomeDiyTitleClickListener
import app.util.AppUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lornelio.xbase.badge.DisplayUtil
import com.lornelio.xbase.view.RatioLayout
import com.evil.rlayout.RoundImageView
import com.evil.rlayout.RoundTextView
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.bean.common.OrderItem
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.BannerActBean
import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.bean.home_bean.zone.ZPtListBean
import com.ralvotro.angpai.bean.home_bean.zone.ZPtTopListBean
import com.ralvotro.angpai.bean.home_bean.zone.ZTitleItemBean
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.bean.hunt_bean.HuntBangTitleBean
import com.ralvotro.angpai.bean.min_bean.CouponItem
import com.ralvotro.angpai.bean.min_bean.XImgsBean
import com.ralvotro.angpai.bean.mod_bean.ExpBean
import com.ralvotro.angpai.bean.mod_bean.ExpListBean
import com.ralvotro.angpai.bean.mod_bean.ExpQsList
import com.ralvotro.angpai.bean.mod_bean.UpImgsBean
import com.ralvotro.angpai.bean.ywy.BangItemBean
import com.ralvotro.angpai.bean.ywy.ConStateBean
import com.ralvotro.angpai.bean.ywy.DakaHisBean
import com.ralvotro.angpai.bean.ywy.DakaUserBean
import com.ralvotro.angpai.bean.ywy.HuiyuanBean
import com.ralvotro.angpai.bean.ywy.RankBean
import com.ralvotro.angpai.bean.ywy.qual_ywy.PictureYwyItem
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyItemBean
import com.ralvotro.angpai.main.page_home.home.z_one_home.HomeUiTask
import com.ralvotro.angpai.main.page_home.zone_all.view.ZonePtTimeView
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.HelpQualBean
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.QualYwyImgAdapter
import com.ralvotro.angpai.tools.DateUtils
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.item.GoodsTipsImgView
import com.youth.banner.Banner

import java.util.ArrayList

/**
 * Every row of one instance uses the same layout and the same convert branch, so a list that mixes
 * row kinds needs separate adapters rather than per-item view types.
 */
class DakaClientAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    /**
     * Set once by the primary constructor and never changed; it selects both the inflated layout
     * and the branch in convert, so the two must agree for the view ids looked up there to exist.
     */
    val viewType: Int

    companion object {
        /**
         * Maps the zone row types to layouts: 21 gives re_zone_search, 22 gives re_zone_title, and
         * any other value gives re_bang_item, so type 11 built through this path inflates
         * re_bang_item.
         */
        private fun zoneLayout(viewType: Int): Int {
            return when (viewType) {
                21 -> R.layout.re_zone_search
                22 -> R.layout.re_zone_title
                else -> R.layout.re_bang_item
            }
        }

        /**
         * Maps the goods row types to layouts: 9, 14 and 17 get their own layouts, and every other
         * type, 3 and 25 included, falls back to item_qualification.
         */
        private fun goodsLayout(viewType: Int): Int {
            return when (viewType) {
                9 -> R.layout.item_skillx_goods
                14 -> R.layout.re_hunt_bang_item
                17 -> R.layout.re_zone_com_iitem
                else -> R.layout.item_qualification
            }
        }

        /**
         * 构造圆角图片
         */
        @JvmStatic
        fun buildDiyImageView(adapter: DakaClientAdapter, title: HomeDiyTitle): RoundImageView {
            // Built in code with no parent, so the caller must supply layout params when adding it
            // to a container.
            val im = RoundImageView(adapter.mContext)
            // The corner radius is 5dp converted to pixels for the current density, for example
            // 15px at density 3.
            im.setRadius(DisplayUtil.dp2px(adapter.mContext, 5f))
            im.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader.loadGoodsImage(im, title.img)
            // The listener is handed the adapter and the title, with mode 1; the same listener
            // with mode 1 is used on the single-image banner in case 16.
            im.setOnClickListener(HomeDiyTitleClickListener(adapter, title, 1))
            return im
        }

        /**
         * 构造商品item
         */
        @JvmStatic
        fun buildGoodsItemView(adapter: DakaClientAdapter, goods: HomeXGoods): View {
            // Inflating with a null root means the XML root's layout params are not applied until
            // the caller adds the view to a parent.
            val itemView = View.inflate(adapter.mContext, R.layout.re_home_mini_item, null)
            val re_rco_root = itemView.findViewById<View>(R.id.re_rco_root)
            val re_rco_img = itemView.findViewById<ImageView>(R.id.re_rco_img)
            val re_rco_name = itemView.findViewById<TextView>(R.id.re_rco_name)
            val re_rco_des = itemView.findViewById<TextView>(R.id.re_rco_des)
            val re_rco_price = itemView.findViewById<TextView>(R.id.re_rco_price)
            val re_rco_price_0 = itemView.findViewById<TextView>(R.id.re_rco_price_0)
            val re_goods_tip_view = itemView.findViewById<GoodsTipsImgView>(R.id.goods_tip_view)
            re_goods_tip_view.setData(goods) //tips
            // Clicks on the whole row go through ActionClickListener with action 16, which
            // receives the adapter and the goods bean.
            re_rco_root.setOnClickListener(
                ActionClickListener(
                    16,
                    adapter,
                    goods
                )
            )
            ImageLoader.loadGoodsImage(re_rco_img, goods.img)
            re_rco_name.text = goods.name //商品名称
            // The specification text is set and then hidden on the next line, so it never shows in
            // this view.
            re_rco_des.text = goods.specification //商品规格
            re_rco_des.visibility = View.GONE
            AppUtils.setHomeGoodsPriceText(goods, re_rco_price, re_rco_price_0)
            return itemView
        }
    }

    /**
     * Primary constructor that every other constructor delegates to; a null list is passed to the
     * base adapter as-is, and a non-null list is cast unchecked to a mutable list.
     */
    constructor(baseLayoutResId: Int, Type: Int, data: List<Any?>?) : super(baseLayoutResId, data as MutableList<Any>?) {
        viewType = Type
    }

    /**
     * The flag argument is never read; it only gives this overload a distinct signature, and it
     * fixes the layout to re_cons_bang_item whatever the type.
     */
    constructor(Type: Int, flag: Boolean, data: ArrayList<out Any?>) : this(
        R.layout.re_cons_bang_item,
        Type,
        data
    )

    /**
     * When the argument's static type is ArrayList, Kotlin overload resolution prefers this
     * constructor to the List one below, so the layout comes from zoneLayout; a list typed only as
     * List reaches goodsLayout instead.
     */
    constructor(Type: Int, data: ArrayList<out Any?>) : this(zoneLayout(Type), Type, data)

    /**
     * Chosen for data whose static type is List or nullable; the layout comes from goodsLayout.
     */
    constructor(Type: Int, data: List<Any?>?) : this(goodsLayout(Type), Type, data)

    /**
     * Each branch casts the item unchecked to its bean type, so an item of the wrong class makes
     * the cast throw ClassCastException during binding. In this library's BaseViewHolder,
     * setGone(id, true) makes the view visible and false hides it with GONE, while setVisible(id,
     * false) uses INVISIBLE and keeps the space.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> {//打卡客户
                val mb = item as DakaUserBean
                holder.setText(R.id.daka_user_name, mb.business_name)
                holder.setText(R.id.daka_user_dizhi, mb.address)
                // The checkbox image follows isCheck on every bind, so a recycled row never keeps
                // the previous item's check state.
                ImageLoader.loadResourceImage(
                    holder.getView(R.id.daka_user_check),
                    if (mb.isCheck) R.drawable.icon_checkbox_regist_h else R.drawable.icon_checkbox_cart_un
                )
            }
            1 -> {//打卡记录
                val mb = item as DakaHisBean
                holder.setText(R.id.daka_his_sj, "上报时间: ${mb.create_time}")
                holder.setText(R.id.daka_his_dw, "上报单位: ${mb.business_name}")
                holder.setText(R.id.daka_his_diz, "上报地址: ${mb.address}")
                holder.setText(R.id.daka_his_zb, "经度: ${mb.longX}\n纬度: ${mb.lat}")
                a_2.C(StringBuilder("上报人: "), mb.salesman_name, holder, R.id.daka_his_ren)
            }
            2 -> {//客户资质
                val bean = item as HelpQualBean
                // Registering the child id routes its taps to the adapter's item-child click
                // listener instead of the row click.
                holder.addOnClickListener(R.id.re_dk_type_ok)
                holder.setText(R.id.re_dk_title, bean.business_name)
                holder.setText(R.id.re_dk_dj, "用户类型：${bean.type}")
                holder.setText(R.id.re_dk_zcd, "注册地址：${bean.address}")
                holder.setText(R.id.re_dk_shd, "收货地址：${bean.sh_address}")
                a_2.C(StringBuilder("注册时间："), bean.create_time, holder, R.id.re_dk_sj)
                // Status 1 and status 5 both show as under review; any code not listed, such as 4
                // or a negative value, lands in the else branch.
                when (bean.auth_state) {
                    0 -> {
                        holder.setText(R.id.re_dk_type, "未上传资质")
                    }
                    1 -> holder.setText(R.id.re_dk_type, "审核中")
                    2 -> holder.setText(R.id.re_dk_type, "审核通过")
                    3 -> holder.setText(R.id.re_dk_type, "审核未通过")
                    5 -> holder.setText(
                        R.id.re_dk_type,
                        "审核中"
                    )
                    6 -> holder.setText(R.id.re_dk_type, "证照过期")
                    else -> holder.setText(R.id.re_dk_type, "未上传")
                }
            }
            3 -> {//资质
                val bean = item as QualYwyItemBean
                holder.setText(R.id.tv_title, bean.qualifyTypeName)
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_grid_view)
                val imgsData =
                    arrayListOf<PictureYwyItem>()
                // Pads the picture list to qualifyTypeNumber with empty editable slots: 3 required
                // and 1 uploaded yields 1 picture plus 2 blanks, none uploaded yields 3 blanks,
                // and 4 uploaded against 3 required keeps all 4.
                if (bean.qualifyPicture.isNullOrEmpty()) {
                    for (i in 0 until bean.qualifyTypeNumber) {
                        imgsData.add(
                            PictureYwyItem(
                                bean.isEdit
                            )
                        )
                    }
                } else if (bean.qualifyTypeNumber > bean.qualifyPicture!!.size) {
                    imgsData.addAll(bean.qualifyPicture!!)
                    for (i in 0 until (bean.qualifyTypeNumber - bean.qualifyPicture!!.size)) {
                        imgsData.add(
                            PictureYwyItem(
                                bean.isEdit
                            )
                        )
                    }
                } else {
                    imgsData.addAll(bean.qualifyPicture!!)
                }
                // The padded list is written back to the bean, so the next bind sees a list
                // already at the required size and adds no more blanks.
                bean.qualifyPicture = imgsData
                // A new grid adapter and a three-column layout manager are attached on every bind,
                // so the grid always shows the current bean's list.
                val gridLayoutManager = GridLayoutManager(mContext, 3)
                val imgAdapter = QualYwyImgAdapter(imgsData)
                recyclerView.adapter = imgAdapter
                recyclerView.layoutManager = gridLayoutManager
                // Nested scrolling is off so the inner grid does not take scroll gestures from the
                // outer list.
                recyclerView.isNestedScrollingEnabled = false
            }
            4 -> {//资质
                val bean = item as QualYwyItemBean
                holder.setText(R.id.tv_title, bean.qualifyTypeName)
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_grid_view)
                val imgsData =
                    arrayListOf<PictureYwyItem>()
                // Same padding rule as the case above: missing slots up to qualifyTypeNumber
                // become blank items carrying the bean's isEdit flag.
                if (bean.qualifyPicture.isNullOrEmpty()) {
                    for (i in 0 until bean.qualifyTypeNumber) {
                        imgsData.add(
                            PictureYwyItem(
                                bean.isEdit
                            )
                        )
                    }
                } else if (bean.qualifyTypeNumber > bean.qualifyPicture!!.size) {
                    imgsData.addAll(bean.qualifyPicture!!)
                    for (i in 0 until (bean.qualifyTypeNumber - bean.qualifyPicture!!.size)) {
                        imgsData.add(
                            PictureYwyItem(
                                bean.isEdit
                            )
                        )
                    }
                } else {
                    imgsData.addAll(bean.qualifyPicture!!)
                }
                bean.qualifyPicture = imgsData
                val gridLayoutManager = GridLayoutManager(mContext, 3)
                val imgAdapter = QualYwyImgAdapter(imgsData)
                recyclerView.adapter = imgAdapter
                recyclerView.layoutManager = gridLayoutManager
                recyclerView.isNestedScrollingEnabled = false
            }
            5 -> {//会员信息
                val bean = item as HuiyuanBean
                holder.setText(R.id.hyxli_title, bean.enterpriseName)
                holder.setText(R.id.hyxli_name, "用户名: ${bean.userName}")
                a_2.C(StringBuilder("业务员: "), bean.salesman.name, holder, R.id.hyxli_ywy)
                // A null admin becomes an empty string, and then the admin line shows no text at
                // all instead of a bare label.
                val admin = bean.admin ?: ""
                holder.setText(R.id.hyxli_gl, if (admin.isNullOrEmpty()) "" else "管理员: $admin")
                val orderCount = ShopUtils.trimNumber(bean.orderCount)
                holder.setText(R.id.hyxli_dds, "订单数: $orderCount")
                val price = PriceFormatter.formatAmount(bean.sumMoney)
                holder.setText(R.id.hyxli_jine, "累计金额: $price")
            }
            6 -> {//排名
                val bean = item as RankBean
                // Rank numbers are 1-based from the layout position: the row at position 0 shows
                // 1.
                holder.setText(R.id.rank_num, "${(holder.layoutPosition + 1)}")
                holder.setText(R.id.rank_name, bean.name)//名称
                val totalSales = bean.total_sales
                holder.setText(R.id.rank_xs, PriceFormatter.formatAmount(totalSales))//销售
                val totalCommission = bean.total_commission
                holder.setText(R.id.rank_sr, PriceFormatter.formatAmount(totalCommission))//收入
            }
            7 -> {//物流信息
                val list = item as ExpQsList
                holder.setText(R.id.re_logi_title, list.message)
                holder.setText(R.id.re_logi_time, list.time)

                // Draws a timeline: the first row gets the start icon and C8 text and shows the
                // connecting line, the last row hides the line, and middle rows show it. With a
                // single item only the first-row branch runs.
                if ((holder.layoutPosition == 0)) {
                    holder.setGone(R.id.re_top, true)
                    holder.setGone(R.id.re_logi_line, true)
                    holder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_1)
                    holder.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C8))
                    holder.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C8))
                } else if ((holder.layoutPosition == data.size - 1)) {
                    holder.setGone(R.id.re_top, false)
                    holder.setGone(R.id.re_logi_line, false)
                    holder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2)
                    holder.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C4))
                    holder.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C4))
                } else {
                    holder.setGone(R.id.re_top, false)
                    holder.setGone(R.id.re_logi_line, true)
                    holder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2)
                    holder.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C4))
                    holder.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C4))
                }
            }
            8 -> {//照片
                val xti = item as XImgsBean
                holder.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear, R.id.re_prop_img_lyout)
                // When type is true the row shows the add button and hides the image frame;
                // otherwise it shows the stored image.
                if (xti.type) {
                    holder.setGone(R.id.re_prop_add, true)
                    holder.setGone(R.id.re_prop_img_lyout, false)
                } else {
                    holder.setGone(R.id.re_prop_add, false)
                    holder.setGone(R.id.re_prop_img_lyout, true)
                    ImageLoader.loadGoodsImage(holder.getView(R.id.re_prop_img), xti.imgPath)
                }
                // The clear button's visibility follows isShowClear on every bind, independently
                // of whether the row holds an image.
                if (xti.isShowClear) {
                    holder.setGone(R.id.re_prop_clear, true)
                } else {
                    holder.setGone(R.id.re_prop_clear, false)
                }
            }
            9 -> {//抢宝
                val goods = item as HomeXGoods
                ImageLoader.loadImageWithWidth(
                    holder.getView(R.id.iv_img),
                    goods.img, 350
                )
                // A positive buy_quantity is trimmed through ShopUtils, so 12 gives "已抢12"; zero
                // or a negative count shows "已抢0".
                val ytip = if (goods.buy_quantity > 0) {
                    "已抢" + ShopUtils.trimNumber(goods.buy_quantity)
                } else {
                    "已抢0"
                }
                a_2.C(StringBuilder().append(ytip), goods.unit, holder, R.id.tv_yiq)
                holder.setText(R.id.tv_name, goods.name)
                val re_goods_tip_view: GoodsTipsImgView =
                    holder.getView<GoodsTipsImgView>(R.id.goods_tip_view)
                re_goods_tip_view.setData(goods) //tips
                AppUtils.setHomeGoodsPriceText(
                    goods,
                    holder.getView(R.id.tv_price),
                    holder.getView(R.id.tv_yprice)
                )
                // Secondary progress is meant as the share of units already bought among bought
                // plus remaining, scaled to the 0 to 100 range.
                val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
                val total = goods.buy_quantity
                val secondaryProgressInt = total / (total + goods.quantity) * 100
                progressBar.secondaryProgress = secondaryProgressInt.toInt() //已抢百分比
            }
            10 -> {//状态
                val cs = item as ConStateBean
                val statetxt = holder.getView<RoundTextView>(R.id.state_txt)
                statetxt.text = cs.txt
                // When checked, the chip uses C1 as text color and C1 at alpha 0x14 as background:
                // the mask keeps C1's RGB and replaces its alpha with 20 of 255, about 8 percent
                // opacity.
                if (cs.isCheck) {
                    val ty = context.getColor(R.color.C1);
                    statetxt.setBackgroundColor(0x14000000 or (0x00FFFFFF and ty))
                    statetxt.setTextColor(ty)
                } else {
                    statetxt.setBackgroundColor(context.getColor(R.color.C7))
                    statetxt.setTextColor(context.getColor(R.color.C3))
                }
            }
            11 -> {//排名
                val success = item as BangItemBean
                // The index excludes header views, so the first data row gets 0 and a medal even
                // when headers are present.
                val index = holder.layoutPosition - headerLayoutCount
                // The top three rows show a medal image and hide the number text; rank 5 (index 4)
                // instead shows the text "5" with the image hidden.
                if (index < 3) {
                    holder.setGone(R.id.cbeng_item_phi, true)
                    holder.setGone(R.id.cbeng_item_pht, false)
                    if (index == 0) ImageLoader.loadResourceImage(
                        holder.getView(R.id.cbeng_item_phi),
                        R.drawable.icon_paih_1
                    )
                    if (index == 1) ImageLoader.loadResourceImage(
                        holder.getView(R.id.cbeng_item_phi),
                        R.drawable.icon_paih_2
                    )
                    if (index == 2) ImageLoader.loadResourceImage(
                        holder.getView(R.id.cbeng_item_phi),
                        R.drawable.icon_paih_3
                    )
                } else {
                    holder.setGone(R.id.cbeng_item_phi, false)
                    holder.setGone(R.id.cbeng_item_pht, true)
                    holder.setText(R.id.cbeng_item_pht, (index + 1).toString())
                }
                holder.setText(R.id.cbeng_item_name, success.name)
                val money = success.order_amount
                holder.setText(R.id.cbeng_item_price, PriceFormatter.formatAmount(money))
            }
            12 -> {//排名
                val success = item as BangItemBean
                // Same ranking rule as case 11 but on the beng_ view ids: indexes 0 to 2 get medal
                // images, later rows a 1-based number.
                val index = holder.layoutPosition - headerLayoutCount
                if (index < 3) {
                    holder.setGone(R.id.beng_item_phi, true)
                    holder.setGone(R.id.beng_item_pht, false)
                    if (index == 0) ImageLoader.loadResourceImage(
                        holder.getView(R.id.beng_item_phi),
                        R.drawable.icon_paih_1
                    )
                    if (index == 1) ImageLoader.loadResourceImage(
                        holder.getView(R.id.beng_item_phi),
                        R.drawable.icon_paih_2
                    )
                    if (index == 2) ImageLoader.loadResourceImage(
                        holder.getView(R.id.beng_item_phi),
                        R.drawable.icon_paih_3
                    )
                } else {
                    holder.setGone(R.id.beng_item_phi, false)
                    holder.setGone(R.id.beng_item_pht, true)
                    holder.setText(R.id.beng_item_pht, (index + 1).toString())
                }
                holder.setText(R.id.beng_item_name, success.name)
                val money = success.order_amount
                holder.setText(R.id.beng_item_price, PriceFormatter.formatAmount(money))
            }
            13 -> {//商品排名
                val success = item as BangItemBean
                // Same ranking layout as case 11, but the row shows the product name and the
                // amount field instead of name and order_amount.
                val index = holder.layoutPosition - headerLayoutCount
                if (index < 3) {
                    holder.setGone(R.id.cbeng_item_phi, true)
                    holder.setGone(R.id.cbeng_item_pht, false)
                    if (index == 0) ImageLoader.loadResourceImage(
                        holder.getView(R.id.cbeng_item_phi),
                        R.drawable.icon_paih_1
                    )
                    if (index == 1) ImageLoader.loadResourceImage(
                        holder.getView(R.id.cbeng_item_phi),
                        R.drawable.icon_paih_2
                    )
                    if (index == 2) ImageLoader.loadResourceImage(
                        holder.getView(R.id.cbeng_item_phi),
                        R.drawable.icon_paih_3
                    )
                } else {
                    holder.setGone(R.id.cbeng_item_phi, false)
                    holder.setGone(R.id.cbeng_item_pht, true)
                    holder.setText(R.id.cbeng_item_pht, (index + 1).toString())
                }
                holder.setText(R.id.cbeng_item_name, success.goods_name) //产品名称
                val jine = success.amount //金额
                holder.setText(R.id.cbeng_item_price, PriceFormatter.formatAmount(jine))
            }
            14 -> {
                val success = item as Goods
                // An item with an empty name keeps its slot but hides the whole row with
                // INVISIBLE, so the grid keeps its spacing.
                if (TextUtils.isEmpty(success.name)) {
                    holder.setVisible(R.id.rhb_root, false)
                } else {
                    holder.setVisible(R.id.rhb_root, true)
                    holder.setText(R.id.rhb_yxname, success.name)
                    holder.setText(R.id.rhb_msg, success.manufacturerName)
                    val money = PriceFormatter.formatAmount(success.sellingPrice)
                    holder.setText(R.id.rhb_price, money)
                    ImageLoader.loadGoodsImage(holder.getView(R.id.rhb_img), success.img)
                }
            }
            15 -> {//抢购榜
                val success = item as HuntBangTitleBean
                holder.setText(R.id.re_hbt_txt, success.title)
                // The selected tab shows C1 text and its indicator; unselected tabs switch to C3
                // text and hide the indicator with INVISIBLE.
                if (success.isChack) {
                    holder.setTextColor(R.id.re_hbt_txt, mContext.getColor(R.color.C1))
                    holder.setVisible(R.id.re_hbt_but, true)
                } else {
                    holder.setTextColor(R.id.re_hbt_txt, mContext.getColor(R.color.C3))
                    holder.setVisible(R.id.re_hbt_but, false)
                }
            }
            16 -> {//首页专题视图
                val title = item as HomeDiyTitle
                val actview = holder.getView<FrameLayout>(R.id.actview_bg)
                val actiview = holder.getView<ImageView>(R.id.actview_img)
                // The rounded background drawable is tinted with the title's backdrop color, and
                // the backdrop image is loaded or cleared on top of it.
                actview.background =
                    DeviceUtils.getTintedDrawable(mContext, R.drawable.icon_radius_home_ibg,title.color_backdrop) //背景色
                ImageLoader.loadImageOrClearPlain(actiview, title.img_backdrop) //背景图
                // With no banner image the banner view is hidden; otherwise its height is set
                // before loading the image.
                if (TextUtils.isEmpty(title.img)) {
                    holder.setGone(R.id.reco_banner, false)
                } else {
                    holder.setGone(R.id.reco_banner, true)
                    val re_home_rgood_banner = holder.getView<ImageView>(R.id.reco_banner)
                    val dm = mContext.resources.displayMetrics
                    val layoutParams = re_home_rgood_banner.layoutParams
                    // Height is 30 percent of the screen width minus 40dp: at 1080px and density 3
                    // that is (1080 - 120) * 0.3 = 288px.
                    val bannerHeight = (dm.widthPixels - DisplayUtil.dp2px(
                        context,
                        40f
                    )) * 0.3 //banner 的高
                    layoutParams.height = bannerHeight.toInt()
                    re_home_rgood_banner.layoutParams = layoutParams
                    ImageLoader.loadRoundedBanner(re_home_rgood_banner, title.img)
                    re_home_rgood_banner.setOnClickListener(
                        HomeDiyTitleClickListener(
                            this,
                            title,
                            1
                        )
                    )
                }
                // The goods strip is hidden for a null or empty list and otherwise shows at most
                // the first three goods.
                if (title.list.isNullOrEmpty()) {
                    holder.setGone(R.id.reco_lyout, false)
                } else {
                    holder.setGone(R.id.reco_lyout, true)
                    // The cast requires the list to be a MutableList of HomeXGoods, and subList
                    // returns a view backed by that list rather than a copy.
                    var goods = title.list as MutableList<HomeXGoods>
                    val items: List<HomeXGoods>
                    if (goods.size > 3) {
                        items = goods.subList(0, 3)
                    }else{
                        items = goods
                    }
                    val mContainer = holder.getView<LinearLayout>(R.id.reco_lyout)
                    // Filling the container is posted to run later on the UI thread through
                    // HomeUiTask with mode 3, after this bind returns.
                    mContainer.post(HomeUiTask(this, 3, mContainer, items))
                }
                // The more button reuses HomeDiyTitleClickListener with mode 0, unlike the
                // banner's mode 1.
                holder.getView<RatioLayout>(R.id.reco_more)
                    .setOnClickListener(
                        HomeDiyTitleClickListener(
                            this,
                            title,
                            0
                        )
                    )
            }
            17 -> {//专区list
                val success = item as Goods
                val headImage = holder.getView<ImageView>(R.id.re_zonm_item_img)
                ImageLoader.loadGoodsImage(headImage, success.img)
                holder.setText(R.id.re_zonm_item_name, success.name)
                // The quantity label is "x" followed by fixed_buy, for example "x5".
                holder.setText(R.id.re_zonm_item_num, "x${success.fixed_buy}")
                AppUtils.setGoodsPriceText(success, holder.getView(R.id.re_zonm_item_price))
            }
            18 -> {//领取优惠卷list
                val success = item as CouponItem
                holder.setText(R.id.re_zcou_price, PriceFormatter.formatPrice(success.denomination))
                holder.setText(R.id.re_zcou_name, success.name)
                holder.setText(
                    R.id.re_zcou_mk,
                    "满" + ShopUtils.trimNumber(success.useCondition) + "可用"
                )
                // Only a receive value of exactly 1 shows the already-received marker; any other
                // value hides it.
                if (success.receive == 1) {
                    holder.setGone(R.id.re_zcou_ylq, true)
                } else {
                    holder.setGone(R.id.re_zcou_ylq, false)
                }
            }
            19 -> {//拼团list
                val success = item as ZPtListBean
                // All four controls route taps to the adapter's item-child click listener, so the
                // host handles confirm, minus, edit and plus by view id.
                holder.addOnClickListener(R.id.re_zpt_ok)
                holder.addOnClickListener(R.id.re_zpt_remove)
                holder.addOnClickListener(R.id.re_zpt_edt)
                holder.addOnClickListener(R.id.re_zpt_add)
                ImageLoader.loadGoodsImage(holder.getView(R.id.re_zpt_img), success.picture)
                holder.setText(R.id.re_zpt_name, success.name)
                holder.setText(R.id.re_zpt_cj, "厂家: " + success.manufacturer_name)
                holder.setText(R.id.re_zpt_gg, "规格: " + success.specification)
                holder.setText(R.id.re_zpt_xq, "效期: " + success.expiration_date)
                holder.setText(R.id.re_zpt_qg, ShopUtils.trimNumber(success.minimum) + "")
                holder.setText(R.id.re_zpt_xg, ShopUtils.trimNumber(success.maximum) + "")
                holder.setText(R.id.re_zpt_edt, ShopUtils.trimNumber(success.num) + "")
                holder.setText(
                    R.id.re_zpt_msg,
                    "已有" + success.people_number_actual + "人参团"
                )//已有2人参团
                holder.setText(R.id.re_zpt_yp, "已拼: ${success.buy_number_actual}")
                holder.setText(R.id.re_zpt_kc, "仅剩: ${success.quantity_virtual}")
                // Any exception from binding the discount price is swallowed, and then the three
                // visibility changes after it in this block are skipped for this bind.
                try {
                    DeviceUtils.bindDiscountPrice(
                        true,
                        success.limit_buy_message,
                        success.after_discount_price,
                        holder.getView(R.id.re_zpt_cprice)
                    ) //折后价
                    // A non-empty limit message shows the notice and hides the confirm and
                    // re_zpt_zc views; an empty one does the reverse.
                    val msghj = !TextUtils.isEmpty(success.limit_buy_message)
                    holder.setGone(R.id.re_zpt_jins, msghj) //可否加购提示
                    holder.setGone(R.id.re_zpt_ok, !msghj)
                    holder.setGone(R.id.re_zpt_zc, !msghj)
                } catch (e: Exception) {
                }

                // The minus icon switches to its disabled art once num is at or below minimum, and
                // the plus icon once num reaches maximum; for minimum 2, maximum 10 and num 2 only
                // minus looks disabled.
                if (success.num <= success.minimum) {//可减
                    holder.setImageResource(R.id.re_zpt_remove, R.drawable.icon_zone_com_remove_no)
                } else {
                    holder.setImageResource(R.id.re_zpt_remove, R.drawable.icon_zone_com_remove)
                }
                if (success.num >= success.maximum) {//可加
                    holder.setImageResource(R.id.re_zpt_add, R.drawable.icon_zone_com_add_no)
                } else {
                    holder.setImageResource(R.id.re_zpt_add, R.drawable.icon_zone_com_add)
                }
                // Both prices start at 0.0 and stay there when parsing throws; if price fails
                // first, oPrice is not parsed either.
                var oPrice = 0.0
                var price = 0.0
                try {
                    price = success.price.toDouble()
                    oPrice = success.selling_price.toDouble()
                } catch (e: Exception) {
                }
                holder.setText(R.id.re_zpt_price, PriceFormatter.formatPrice(price))
                // The struck-through original price shows only when the price is above 0.009,
                // effectively more than zero, and the original is higher: price 9.9 with original
                // 12 shows 12 struck through, and price 0 hides it.
                if (price > 0.009 && oPrice > price) {
                    holder.setText(R.id.re_zpt_yprice, PriceFormatter.formatPrice(oPrice))
                    val textView = holder.getView<TextView>(R.id.re_zpt_yprice)
                    textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.setGone(R.id.re_zpt_yprice, true)
                } else {
                    holder.setGone(R.id.re_zpt_yprice, false)
                }
            }
            20 -> {//专区-》顶部拼团time
                val success = item as ZPtTopListBean
                val re_zptop_time_view = holder.getView<ZonePtTimeView>(R.id.re_zptop_time_view)
                // Status 1 shows a live countdown and hides the static time, status 2 shows the
                // start time, and any other status is treated as ended and shows the end time.
                when (success.status) {
                    1 -> {//进行中
                        holder.setText(R.id.re_zptop_title, "进行中")
                        holder.setGone(R.id.re_zpt_lyout, true)
                        holder.setGone(R.id.re_zptop_time, false)
                        if (!TextUtils.isEmpty(success.end_time)) {
                            // The countdown gets whole seconds to the end: an end time 90,500ms
                            // ahead becomes 90, and an end already passed gives a negative value.
                            val atime = DateUtils.parseTime(success.end_time, "yyyy-MM-dd HH:mm:ss")
                            val endTime = atime - System.currentTimeMillis()
                            //秒
                            re_zptop_time_view.setStartTime(endTime / 1000)
                        }
                    }
                    2 -> {//即将开始
                        holder.setText(R.id.re_zptop_title, "即将开始")
                        holder.setGone(R.id.re_zpt_lyout, false)
                        holder.setGone(R.id.re_zptop_time, true)
                        if (!TextUtils.isEmpty(success.start_time)) {
                            // Start and end times are parsed as yyyy-MM-dd HH:mm:ss and shown as
                            // MM/dd HH:mm.
                            val start_time = DateUtils.parseTime(success.start_time, "yyyy-MM-dd HH:mm:ss")
                            val now = System.currentTimeMillis()
                            holder.setText(
                                R.id.re_zptop_time,
                                DateUtils.formatMillis(start_time, "MM/dd HH:mm")
                            )
                        }
                    }
                    else -> {//已结束
                        holder.setText(R.id.re_zptop_title, "已结束")
                        holder.setGone(R.id.re_zpt_lyout, false)
                        holder.setGone(R.id.re_zptop_time, true)
                        if (!TextUtils.isEmpty(success.end_time)) {
                            val pick_end_time =
                                DateUtils.parseTime(success.end_time, "yyyy-MM-dd HH:mm:ss")
                            holder.setText(
                                R.id.re_zptop_time,
                                DateUtils.formatMillis(pick_end_time, "MM/dd HH:mm")
                            )
                        }
                    }
                }
                // The selected tab uses the highlighted background and C8 text; the others use the
                // alternate background and C7 text.
                if (success.isClick) {
                    holder.setTextColor(R.id.re_zptop_title, mContext.getColor(R.color.C8))
                    holder.setTextColor(R.id.re_zptop_time, mContext.getColor(R.color.C8))
                    holder.setBackgroundRes(R.id.re_zptop_bg, R.drawable.icon_zone_pt_topbg)
                    holder.setTextColor(R.id.re_zpt_bt, mContext.getColor(R.color.C8))
                } else {
                    holder.setTextColor(R.id.re_zptop_title, mContext.getColor(R.color.C7))
                    holder.setTextColor(R.id.re_zptop_time, mContext.getColor(R.color.C7))
                    holder.setBackgroundRes(R.id.re_zptop_bg, R.drawable.icon_zone_pt_topbg_c)
                    holder.setTextColor(R.id.re_zpt_bt, mContext.getColor(R.color.C7))
                }
                // With exactly two tabs each takes half of the screen width minus 20dp, for
                // example (1080 - 60) / 2 = 510px at density 3; any other count uses a fixed
                // 180dp, and the cast requires mContext to be an Activity.
                val tabWidth = if ((data.size == 2)) {
                    //转为屏幕宽一半
                    (AppUtils.getScreenWidth(
                        mContext as Activity
                    ) - AppUtils.pxFromDp(
                        mContext,
                        20f
                    )) / (data.size)
                } else {
                    AppUtils.pxFromDp(mContext, 180f)
                }
                val param = holder.getView<View>(R.id.re_zptop_bg).layoutParams
                param.width = tabWidth
                holder.getView<View>(R.id.re_zptop_bg).layoutParams = param
            }
            21 -> {//专区标题list
                val title = item as ZTitleItemBean
                // The top spacer shows only on the row at position 0.
                holder.setGone(R.id.re_top, holder.layoutPosition == 0)
                holder.setText(R.id.re_zonc_txt, title.name)
                // The checked title uses C8 text on the filled background; the others use C7 on
                // the alternate background.
                if (title.isCheck) {
                    holder.setTextColor(R.id.re_zonc_txt, context.getColor(R.color.C8))
                    holder.setBackgroundResource(
                        R.id.re_zonc_txt,
                        R.drawable.icon_zone_search_100dp
                    )
                } else {
                    holder.setTextColor(R.id.re_zonc_txt, context.getColor(R.color.C7))
                    holder.setBackgroundResource(
                        R.id.re_zonc_txt,
                        R.drawable.icon_zone_search_100dp_no
                    )
                }
            }
            22 -> {//专区分类标题list
                val title = item as ZoneTitleBean
                // As in case 21, only the row at position 0 shows the top spacer, and isCheck
                // picks the text color and background.
                holder.setGone(R.id.re_top, holder.layoutPosition == 0)
                holder.setText(R.id.re_zont_txt, title.name)
                if (title.isCheck) {
                    holder.setTextColor(R.id.re_zont_txt, context.getColor(R.color.C8))
                    holder.setBackgroundResource(R.id.re_zont_txt, R.drawable.icon_zone_title)
                } else {
                    holder.setTextColor(R.id.re_zont_txt, context.getColor(R.color.C7))
                    holder.setBackgroundResource(R.id.re_zont_txt, R.drawable.icon_zone_title_no)
                }
            }
            23 -> {//物流
                val explist = item as ExpBean
                holder.setText(R.id.exp_number, explist.ErpOrder) //物流单号
                // The exp_jian view is hidden when the list holds a single shipment and shown when
                // there are several.
                if (mData.size == 1) {
                    holder.setGone(R.id.exp_jian, false)
                } else {
                    holder.setGone(R.id.exp_jian, true)
                }
                // Uses the adapter position, not the layout position, to show the spacer only on
                // the first entry.
                holder.setGone(R.id.re_top, holder.adapterPosition == 0)
                val clip = holder.getView<View>(R.id.exp_fz)
                // Tapping the copy view hands this shipment bean and the adapter to
                // ActionClickListener with action 15.
                clip.setOnClickListener(
                    ActionClickListener(
                        15,
                        this,
                        explist
                    )
                )
            }
            24 -> {//物流详情
                val list = item as ExpListBean
                holder.setText(R.id.re_logi_title, list.explain)
                // Date and time are joined with no separator between them.
                holder.setText(R.id.re_logi_time, list.date + list.time)
                // Same timeline rule as case 7, except that the first row is colored C1 instead of
                // C8.
                if ((holder.layoutPosition == 0)) {
                    holder.setGone(R.id.re_top, true)
                    holder.setGone(R.id.re_logi_line, true)
                    holder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_1)
                    holder.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C1))
                    holder.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C1))
                } else if ((holder.layoutPosition == data.size - 1)) {
                    holder.setGone(R.id.re_top, false)
                    holder.setGone(R.id.re_logi_line, false)
                    holder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2)
                    holder.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C4))
                    holder.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C4))
                } else {
                    holder.setGone(R.id.re_top, false)
                    holder.setGone(R.id.re_logi_line, true)
                    holder.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2)
                    holder.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C4))
                    holder.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C4))
                }

            }
            25 -> {//订单
                bindOrderItem(holder, item)
            }
            26 -> {//凭证
                val xti = item as UpImgsBean
                holder.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear, R.id.re_prop_img_lyout)
                // An empty path shows the add button in place of the image frame; a set path hides
                // it and loads the picture.
                if (TextUtils.isEmpty(xti.imgPath)) {
                    holder.setGone(R.id.re_prop_add, true)
                    holder.setGone(R.id.re_prop_img_lyout, false)
                } else {
                    holder.setGone(R.id.re_prop_add, false)
                    holder.setGone(R.id.re_prop_img_lyout, true)
                    ImageLoader.loadGoodsImage(holder.getView(R.id.re_prop_img), xti.imgPath)
                }
            }
            27 -> {//首页专题视图
                val title = item as HomeDiyTitle
                val com_actview = holder.getView<View>(R.id.actview_bg)
                // An empty backdrop color falls back to #CFEDFF; Color.parseColor throws
                // IllegalArgumentException for a non-empty string it cannot parse.
                val color_backdrop =
                    if ((!TextUtils.isEmpty(title.color_backdrop))) (title.color_backdrop) else "#CFEDFF"
                com_actview.setBackgroundColor(Color.parseColor(color_backdrop)) //背景色
                val abackground = holder.getView<ImageView>(R.id.actview_img)
                ImageLoader.loadImageOrClearPlain(abackground, title.img_backdrop) //背景图
                holder.setText(R.id.reco_five_title, title.name)
                val more = holder.getView<View>(R.id.reco_five_more)
                more.setOnClickListener(
                    HomeDiyTitleClickListener(
                        this,
                        title,
                        0
                    )
                )
                val mContainer = holder.getView<LinearLayout>(R.id.reco_five_lyout)
                // The row contents are built later through HomeUiTask with mode 4, which gets the
                // whole title rather than a trimmed goods list.
                mContainer.post(
                    HomeUiTask(
                        this,
                        4,
                        mContainer,
                        title
                    )
                )
            }
            28 -> {//首页Banner
                val title = item as HomeDiyTitle
                val im = holder.getView<ImageView>(R.id.actview_img)
                ImageLoader.loadImageOrClearPlain(im, title.img_backdrop) //背景图
                // As in case 16, goods are shown only when the list is non-empty, capped at the
                // first three, and filled in later through HomeUiTask, here with mode 5.
                if (title.list.isNullOrEmpty()) {
                    holder.setGone(R.id.reco_lyout, false)
                } else {
                    holder.setGone(R.id.reco_lyout, true)
                    var goods = title.list as MutableList<HomeXGoods>
                    val items: List<HomeXGoods>
                    if (goods.size > 3) {
                        items = goods.subList(0, 3)
                    }else{
                        items = goods
                    }
                    val mContainer = holder.getView<LinearLayout>(R.id.reco_lyout)
                    mContainer.post(HomeUiTask(this, 5, mContainer, items))
                }
                // The more button here uses ActionClickListener with action 17 instead of
                // HomeDiyTitleClickListener.
                holder.getView<RatioLayout>(R.id.reco_more)
                    .setOnClickListener(
                        ActionClickListener(
                            17,
                            this,
                            title
                        )
                    )
            }
            else -> {//首页专题视图
                // Any viewType not matched above falls through to this paged banner layout.
                val title = item as HomeDiyTitle
                val com_actview = holder.getView<View>(R.id.actview_bg)
                val color_backdrop =
                    if ((!TextUtils.isEmpty(title.color_backdrop))) (title.color_backdrop) else "#CFEDFF"
                com_actview.setBackgroundColor(Color.parseColor(color_backdrop)) //背景色
                val abackground = holder.getView<ImageView>(R.id.actview_img)
                ImageLoader.loadImageOrClearPlain(abackground, title.img_backdrop) //背景图
                holder.setText(R.id.reco_five_title, title.name)
                val more = holder.getView<View>(R.id.reco_five_more)
                // The more button uses ActionClickListener with action 19.
                more.setOnClickListener(
                    ActionClickListener(
                        19,
                        this,
                        title
                    )
                )
                val items = title.list
                val viewPager2 = holder.getView<Banner<BannerActBean, MultiTypeBannerAdapter>>(R.id.view_six_banner)
                //每页12个商品
                val gdata = items.chunked(12)
                var data = arrayListOf<BannerActBean>()
                for (i in gdata.indices) {
                    data.add(BannerActBean(gdata.get(i)))
                }
                // context must be a LifecycleOwner, or the cast throws. A new adapter is attached
                // on every bind; the observer is attached once per banner view.
                val bannerView = viewPager2.setAdapter(
                    MultiTypeBannerAdapter(
                        4,
                        data
                    )
                )
                // The view tag marks the banner once its lifecycle observer has been added, so
                // rebinding a recycled row does not register another one.
                if (viewPager2.getTag(R.id.view_six_banner) == null) {
                    bannerView.addBannerLifecycleObserver(context as LifecycleOwner)
                    viewPager2.setTag(R.id.view_six_banner, true)
                }
                // Pages advance automatically every 5000 milliseconds.
                viewPager2.setLoopTime(5000L)
            }
        }
    }

    /**
     * Fills one order card: header text, status label and color, up to three goods thumbnails, and
     * which action buttons are visible. It runs only for viewType 25.
     */
    private fun bindOrderItem(holder: BaseViewHolder, item: Any) {
        val orderItem = item as OrderItem
        holder.setText(R.id.tv_time, "下单时间:${orderItem.createTime}")
        // The count shown is the number of goods ids, so an order with 3 ids reads "共3件".
        holder.setText(R.id.tv_num, "共${orderItem.goodsIds.size}件")
        holder.setText(R.id.tv_order, orderItem.orderNumber)
        holder.setText(R.id.tv_price, PriceFormatter.formatPrice(orderItem.payableAmount))
        // The refund line shows only for a refund above zero, though its text is set in every
        // case.
        holder.setGone(R.id.tv_tkprice, orderItem.ptRefound > 0)
        holder.setText(R.id.tv_tkprice, "退款成功:${PriceFormatter.formatPrice(orderItem.ptRefound)}")


        // Each action button is registered for child clicks, so the host tells them apart by view
        // id.
        holder.addOnClickListener(R.id.tv_btn_0)
        holder.addOnClickListener(R.id.tv_btn_1)
        holder.addOnClickListener(R.id.tv_btn_2)
        holder.addOnClickListener(R.id.tv_btn_3)
        holder.addOnClickListener(R.id.tv_btn_5)
        holder.addOnClickListener(R.id.tv_btn_6)
        holder.addOnClickListener(R.id.tv_btn_7)
        holder.addOnClickListener(R.id.tv_btn_8)
        holder.addOnClickListener(R.id.tv_btn_9)
        holder.addOnClickListener(R.id.v_btn_scan)
        holder.addOnClickListener(R.id.order_check)

        // The electronic invoice button shows only when electronicInvoice is non-null and
        // non-empty.
        if (orderItem.electronicInvoice
                .isNullOrEmpty()
        ) {
            holder.setGone(R.id.tv_btn_5, false)
        } else {
            holder.setGone(R.id.tv_btn_5, true)
        }
        // The tv_order_zqtip view shows only for paymentMethod 4.
        holder.setGone(R.id.tv_order_zqtip, orderItem.paymentMethod == 4)
        // Category 0 takes its title from the payment method (4, 3, or anything else); categories
        // other than 0, 1, 2 and 1000 leave the title untouched.
        when (orderItem.category) {
            0 -> {//普通订单 , 药品
                when (orderItem.paymentMethod) {
                    4 -> {
                        holder.setText(R.id.tv_order_title, "账期订单：")
                    }
                    3 -> {
                        holder.setText(R.id.tv_order_title, "货到付款：")
                    }
                    else -> {
                        holder.setText(R.id.tv_order_title, "普通订单：")
                    }
                }
            }
            1 -> {//麻黄碱订单
                holder.setText(R.id.tv_order_title, "麻黄碱订单：")
            }
            2 -> {// 血液制品订单
                holder.setText(R.id.tv_order_title, "血液制品订单：")
            }
            1000 -> {
                holder.setText(R.id.tv_order_title, "非药品订单：")
            }
        }
        // The status color is reset to C1 before the branches, so a recycled row does not keep the
        // C8 that only the pending-payment case sets.
        holder.setTextColor(R.id.tv_status, context.getColor(R.color.C1))
        // For paid orders, status maps as: below 0 cancelled, 0 pending, 1 to 3 awaiting shipment,
        // 4 shipped, 5 completed; status 2 shows "待出货", and 6 or above leaves the text unchanged.
        if (orderItem.payment == 1) {
            if (orderItem.status < 0) {
                holder.setText(R.id.tv_status, "已取消")
            } else if (orderItem.status == 0) {
                holder.setText(R.id.tv_status, "待处理")
            } else if (orderItem.status < 4) {
                holder.setText(R.id.tv_status, "待出货")
            } else if (orderItem.status < 5) {
                holder.setText(R.id.tv_status, "已出库")
            } else if (orderItem.status < 6) {
                holder.setText(R.id.tv_status, "已完成")
            }
        } else if (orderItem.payment == 0) {
            // Unpaid orders show cancelled below status 0 and otherwise pending payment in C8.
            if (orderItem.status < 0) {
                holder.setText(R.id.tv_status, "已取消")
            } else {
                holder.setText(R.id.tv_status, "待付款")
                holder.setTextColor(R.id.tv_status, context.getColor(R.color.C8))
            }
        } else if (orderItem.payment == -1) {
            // A payment value of -1 shows cancelled below status 0 and refunded otherwise; any
            // other payment value leaves the status text unchanged.
            if (orderItem.status < 0) {
                holder.setText(R.id.tv_status, "已取消")
            } else {
                holder.setText(R.id.tv_status, "已退款")
            }
        }
        // Shows up to three thumbnails from goodsPictures in order; with 2 pictures the first two
        // load and the third view is hidden.
        if (orderItem.goodsPictures.size > 2) {
            ImageLoader.loadDefaultImage(
                holder.getView(R.id.iv_img_3),
                orderItem.goodsPictures[2]
            )
            holder.setGone(R.id.iv_img_3, true)
        } else {
            holder.setGone(R.id.iv_img_3, false)
        }

        if (orderItem.goodsPictures.size > 1) {
            ImageLoader.loadDefaultImage(
                holder.getView(R.id.iv_img_2),
                orderItem.goodsPictures[1]
            )
            holder.setGone(R.id.iv_img_2, true)
        } else {
            holder.setGone(R.id.iv_img_2, false)
        }

        if (orderItem.goodsPictures.size > 0) {
            ImageLoader.loadDefaultImage(
                holder.getView(R.id.iv_img_1),
                orderItem.goodsPictures[0]
            )
            holder.setGone(R.id.iv_img_1, true)
        } else {
            holder.setGone(R.id.iv_img_1, false)
        }

        // The tv_btn_0 button is shown for every order.
        holder.setGone(R.id.tv_btn_0, true)
        // The tv_btn_1 button shows only for an unpaid, non-cancelled order whose payment method
        // is not 3.
        if (orderItem.status > -1 && orderItem.payment == 0) {//待付款
            if (orderItem.paymentMethod != 3) {
                holder.setGone(R.id.tv_btn_1, true)
            } else {
                holder.setGone(R.id.tv_btn_1, false)
            }
        } else {
            holder.setGone(R.id.tv_btn_1, false)
        }

        // The tv_btn_2 button shows for a non-cancelled order that is either unpaid with payment
        // method 1, or has transmission 0 with payment method 4.
        if (orderItem.status > -1 && (
                    (orderItem.payment == 0 && orderItem.paymentMethod == 1)
                            || (orderItem.transmission == 0 && orderItem.paymentMethod == 4)
                    )
        ) {//线上支付
            holder.setGone(R.id.tv_btn_2, true)
        } else {
            holder.setGone(R.id.tv_btn_2, false)
        }

        if (orderItem.status == 4) {//确认收货
            holder.setGone(R.id.tv_btn_7, false)
        } else {
            holder.setGone(R.id.tv_btn_7, false)
        }
        // The tv_btn_6 button shows only when the order has a logistics number.
        if (!TextUtils.isEmpty(orderItem.logisticsSn)) {
            holder.setGone(R.id.tv_btn_6, true)
        } else {
            holder.setGone(R.id.tv_btn_6, false)
        }
        if (orderItem.status >= 3) {//查看凭证
            holder.setGone(R.id.tv_btn_8, false)
        } else {
            holder.setGone(R.id.tv_btn_8, false)
        }

        // The transfer voucher button shows only for unpaid orders with payment method 0.
        if (orderItem.payment == 0 && orderItem.paymentMethod == 0) {//未付款为0
            holder.setGone(R.id.tv_btn_3, true)//转账凭证
            if (orderItem.payment == 0 && orderItem.isPayImgFlag) {
                holder.setText(R.id.tv_btn_3, "转账凭证")
            } else {
                holder.setText(R.id.tv_btn_3, "转账凭证")
            }
        } else {
            holder.setGone(R.id.tv_btn_3, false)
        }
        if (orderItem.status < 4) {
            holder.setGone(R.id.tv_btn_9, false)
        } else {
            holder.setGone(R.id.tv_btn_9, false)
            // The invoice label reads "开票中" for status 1, "下载发票" for 2, and "申请开票" for any other
            // value.
            when (orderItem.invoiceStatus) {
                1 -> {//开票中
                    holder.setText(R.id.tv_btn_9, "开票中")
                }
                2 -> {//开票完成
                    holder.setText(R.id.tv_btn_9, "下载发票")
                }
                else -> { //未开票
                    holder.setText(R.id.tv_btn_9, "申请开票")
                }
            }
        }
        val scrollView = holder.getView<HorizontalScrollView>(R.id.tv_btn_scroll)
        // Queued on the scroll view, so it runs on the UI thread after this bind has finished
        // changing button visibility.
        scrollView.post(ActionRunnable(scrollView, 20));
    }

}
