/*
 * Displays one goods entry in a list: name, maker, spec, expiry, price panel, tags, promotion
 * hints and a quantity input. iniView looks up every child view into the lateinit fields, and
 * initListener attaches the row click handler. bind then pushes a Goods into each child and passes
 * the adapter's view holder on to the quantity input so its clicks reach the adapter. The
 * PlaceGoods and OrderGoods overloads of setData convert their bean to Goods, fill in fields, and
 * call bind without a holder. applyStateVisibility and the sizing methods adjust the layout on top
 * of what bind sets.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.device.DeviceUtils
import app.util.AppUtils
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg
import com.ralvotro.angpai.bean.goods.OrderGoods
import com.ralvotro.angpai.bean.goods.PlaceGoods
import com.ralvotro.angpai.bean.home_bean.FullListBean
import kotlin.jvm.internal.g_2

class GoodsItemView : BaseXViewGroup {

    /**
     * Holds the last bean passed to bind, and keeps it even when binding fails partway.
     */
    @JvmField
    var goods: Goods? = null;
//    数据区域
    lateinit var layout: LinearLayout
    lateinit var dateLayout: LinearLayout
    lateinit var customLayout: FrameLayout
    lateinit var nameView: TextView
    lateinit var manufacturerView: TextView
    lateinit var specView: TextView
    lateinit var expirationView: TextView
    lateinit var stockView: TextView
    lateinit var limitView: TextView
    lateinit var onlinePayView: TextView
    lateinit var originalPriceView: TextView
    lateinit var stateTabsView: GoodsStateTabsView
    lateinit var stateImgView: GoodsStateImgView
    lateinit var pricePanel: GoodsPriceView
    lateinit var typeTabsView: GoodsTypeTabsView
    lateinit var jinshouView: GoodsJinshouView
    lateinit var actTipView: GoodsActTipView

    //输入数量区
    lateinit var numInputView: GoodsNumInputView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Any exception is logged rather than thrown, so binding stops at the failing step and later
     * children keep what they showed for a previous item. A null bean fails at the first bean!!,
     * right after the name is bound.
     */
    fun bind(bean: Goods?, helper: BaseViewHolder?) {
        goods = bean
        try {
            // The row is registered with the adapter's click handling only when a holder is given;
            // the setData overloads pass null and so depend on the listener set in initListener.
            helper?.addOnClickListener(R.id.regmn_lyout)
//            设置商品名称
            DeviceUtils.bindGoodsName(bean, nameView)
//            设置厂商名称
            manufacturerView.text =
                if (TextUtils.isEmpty(bean!!.manufacturerName)) "暂无" else bean.manufacturerName
//             设置规格
            specView.text =
                "规格: ${if (TextUtils.isEmpty(bean.specification)) "暂无" else bean.specification}"
//            有效期
            expirationView.text =
                "效期: ${if (TextUtils.isEmpty(bean.expirationDate)) "暂无" else bean.expirationDate}"
//            在线付款
            DeviceUtils.setVisibleIf(onlinePayView, bean.is_online_pay)
//             设置状态标识
            stateImgView.setData(bean)
//            商品数量输入框
            numInputView.bindGoods(bean, helper)
//             价格面板
            pricePanel.setData(bean)
//             商品状态标签
            stateTabsView.setTabs(bean)
//             商品类型标签
            typeTabsView.setTabs(bean)
//             进首显示
            jinshouView.setData(bean)
//            活动提示显示
            actTipView.setData(bean)
            // These three calls run after the expiry text above is set, so any change
            // bindExpirationStatus makes to expirationView replaces that text.
            DeviceUtils.bindPriceText(bean, originalPriceView)
            DeviceUtils.bindPromotionLabels(bean, limitView, stockView)
            DeviceUtils.bindExpirationStatus(bean, expirationView)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun setTips(bean: Goods) {

    }

    /**
     * State 2 hides the quantity input. State 3 hides the input, the original price, the price
     * panel and the state tag and mask, and zeroes the row's margins. Any other value changes
     * nothing, and nothing is restored, so views hidden here stay hidden until other code shows
     * them again.
     */
    fun applyStateVisibility(stateType: Int) {
        when (stateType) {
            2 -> {
                // setShow(false) makes later bindGoods calls keep the input hidden as well, not
                // only this GONE.
                numInputView.setShow(false)
                numInputView.visibility = View.GONE
            }

            3 -> {
//                    只留商品名
                numInputView.setShow(false)
                numInputView.visibility = View.GONE
                originalPriceView.visibility = View.GONE

                val params: ViewGroup.MarginLayoutParams =
                    layout.getLayoutParams() as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                layout.setLayoutParams(params)

                pricePanel.visibility = View.GONE
                val imgView = stateImgView
                imgView.stateTagView.visibility = View.GONE
                imgView.stateMaskView.visibility = View.GONE
            }
        }
    }

    override fun iniView() {
        super.iniView()
        layout = findViewById(R.id.regmn_lyout)
        dateLayout = findViewById(R.id.regmn_rqi_lyout)
        customLayout = findViewById(R.id.regmn_zdy)
        nameView = findViewById(R.id.regmn_name)
        manufacturerView = findViewById(R.id.regmn_cj)
        specView = findViewById(R.id.regmn_gg)
        expirationView = findViewById(R.id.regmn_xq)
        val scrq = findViewById<TextView>(R.id.regmn_scrq)
        stockView = findViewById(R.id.regmn_syu)
        limitView = findViewById(R.id.regmn_pt_xg)
        originalPriceView = findViewById(R.id.regmn_cprice)
        onlinePayView = findViewById(R.id.regmn_iszx)
        stateTabsView = findViewById(R.id.regmn_tabs_view)
        jinshouView = findViewById(R.id.regmn_jinshou_view)
        numInputView = findViewById(R.id.regmn_numpt_view)
        pricePanel = findViewById(R.id.regmn_price_view)
        stateImgView = findViewById(R.id.regmn_img_view)
        typeTabsView = findViewById(R.id.regmn_tabs_img_view)
        actTipView = findViewById(R.id.goods_actip_view)

    }

    override fun initListener() {
        super.initListener()
        layout.setOnClickListener (GoodsItemClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.view_goods_item
    }

    /**
     * Takes a size in dp. The state image becomes a square of that size and the date column gets
     * the same width, for example 80 dp gives an 80x80 dp image and an 80 dp column. A view with
     * no layout params yet is left alone.
     */
    fun setCustomImageSize(size: Int) {

        var size = AppUtils.pxFromDip(size)

        val params = stateImgView.getLayoutParams()
        if (params != null) {
            params.width = size
            params.height = size
            stateImgView.setLayoutParams(params)
        }

        val params2 = dateLayout.getLayoutParams()
        if (params2 != null) {
            params2.width = size
            dateLayout.setLayoutParams(params2)
        }
    }

    fun setData(bean: PlaceGoods) {
        // After the conversion, picture, priceEnable and sellingPrice on the Goods copy are
        // overwritten with values taken from PlaceGoods' own getters.
        val data = JSONTools.modelAconvertoB(bean, Goods::class.java)
        if (data != null) {
            data.picture = bean.getThumbnail()
            data.priceEnable = true
            data.sellingPrice = bean.getPrice().toString()
            // Each label's type becomes a string code, for example type 17 becomes "17", which is
            // the form that label checks such as those in GoodsButNewView compare against.
            var list1 = ArrayList<String>()
            if (bean.goodsLabels != null) {
                for (vi in bean.goodsLabels) {
                    vi as PlaceGoods.GoodsLabelsBean
                    list1.add("" + vi.getType())
                }
            }

            data.label = list1

            var list2 = ArrayList<GoodsInfoMsg>()
            // Only the first combination's name is carried over, as the detail of a single
            // GoodsInfoMsg with no code or colour set.
            if (bean.full_combination != null) {
                var infoMsg = GoodsInfoMsg()
                infoMsg.detail = (bean.full_combination[0] as FullListBean).name
                list2.add(infoMsg)
            }

            data.activity_combination_info = list2

            if (g_2.B(data.label)) {
                data.label = ArrayList()
            }
        }
        // bind is called even when the conversion gives null; it then logs the failure and leaves
        // the children as they were.
        bind(data, null)
    }

    fun setNumInputViewWidth(size: Int) {
        // Scaling is turned on before the width is set, and GoodsNumInputView ignores this call
        // while its scale is locked.
        val px = AppUtils.pxFromDip(context, size)
        numInputView.setEnableScale(true)

        val params = numInputView.getLayoutParams()
        if (params != null) {
            params.width = px
            numInputView.setLayoutParams(params)
        }

    }

    /**
     * Works like the PlaceGoods overload, but keeps the converted picture and price and sets no
     * combination info.
     */
    fun setData(bean: OrderGoods) {
        val data = JSONTools.modelAconvertoB(bean, Goods::class.java)
        if (data != null) {
            data.priceEnable = true
            var list1 = ArrayList<String>()
            if (bean.goodsLabels != null) {
                for (vi in bean.goodsLabels) {
                    vi as OrderGoods.GoodsLabelsBean
                    list1.add("" + vi.getType())
                }
            }

            data.label = list1

            if (g_2.B(data.label)) {
                data.label = ArrayList()
            }
        }
        bind(data, null)
    }

}
