/*
 * Shows an add-to-cart dialog for one product, driven by a PopAddBean. iniCreateData takes the
 * bean from the first constructor vararg, initView binds the views, and initData fills them, so
 * the bean and the views must be in place before initData runs. The buildPopBean factory converts
 * a Goods into that bean and appends the spec rows the dialog lists. The minus, plus and confirm
 * buttons share GoodsAddPopClickListener, each with its own action code. A QuantityWatcher set up
 * in initData watches the number field.
 */
package com.ralvotro.angpai.tools.item.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.base.PopAddItemBean
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.QuantityWatcher
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.item.GoodsPriceView
import com.ralvotro.angpai.tools.item.GoodsStateTabsView
import keyboard.KeyboardUtils
import kotlin.jvm.internal.t_2

class GoodsAddPop @JvmOverloads constructor(
    context: Context,
    type: Int,
    vararg objects: Any?
) :
    BaseXPopup(context, type, *objects) {
    /**
     * All view fields stay null until initView binds them, which is why initData and initListener
     * use !!.
     */
    @JvmField var tabsView: GoodsStateTabsView? = null
    @JvmField var pricePanel: GoodsPriceView? = null
    @JvmField var numberInput: EditText? = null
    @JvmField var nameText: TextView? = null
    @JvmField var cartButton: TextView? = null
    @JvmField var afterDiscountText: TextView? = null
    @JvmField var marketPriceText: TextView? = null
    @JvmField var stockText: TextView? = null
    @JvmField var restrictionText: TextView? = null
    @JvmField var msgText: TextView? = null
    @JvmField var itemsLayout: LinearLayout? = null
    @JvmField var goodsImage: ImageView? = null
    @JvmField var minusButton: ImageView? = null
    @JvmField var plusButton: ImageView? = null
    @JvmField var clearButton: ImageView? = null

    /** 商品数据模型（加入购物车弹窗使用 PopAddBean 作为数据载体） */
    @JvmField var goodsBean: PopAddBean? = null
    /**
     * Created in initData. The confirm action submits only when this is non-null.
     */
    @JvmField var numberHelper: QuantityWatcher? = null

    override fun getLayoutId(): Int {
        return R.layout.pop_goods_add
    }

    override fun iniCreateData(vararg objects: Any?) {
        super.iniCreateData(*objects)
        // The first vararg must be a PopAddBean or null. Any other type throws ClassCastException,
        // and an empty array throws an index error.
        goodsBean = objects[0] as PopAddBean?
    }

    /**
     * After the base dismiss, the soft keyboard is hidden for numberInput.
     */
    override fun dismiss() {
        super.dismiss()
        //关闭软键盘
        KeyboardUtils.hideSoftInput(context, numberInput)
    }

    override fun initView() {
        super.initView()
        itemsLayout = findViewById(R.id.adp_lyout)
        nameText = findViewById(R.id.adp_name)
        pricePanel = findViewById(R.id.adp_prcie)
        marketPriceText = findViewById(R.id.adp_jyprice)
        stockText = findViewById(R.id.adp_kc)
        restrictionText = findViewById(R.id.adp_xg)
        goodsImage = findViewById(R.id.adp_img)
        cartButton = findViewById(R.id.adp_ok)
        tabsView = findViewById(R.id.adp_tabs)
        afterDiscountText = findViewById(R.id.adp_cprice)
        msgText = findViewById(R.id.adp_msg)
        minusButton = findViewById(R.id.adp_min)
        numberInput = findViewById(R.id.adp_num)
        plusButton = findViewById(R.id.adp_add)
        clearButton = findViewById(R.id.adp_clear)
    }

    override fun initData() {
        super.initData()

        // The price panel is made editable, and its edited price is read back with getXiugaiPrice
        // when the add request is built.
        pricePanel!!.priceEditable = true
        pricePanel!!.setState(4)
        pricePanel!!.setData(goodsBean!!)

        // An empty discounted price hides that line instead of showing a blank.
        if (!TextUtils.isEmpty(goodsBean!!.after_discount_price)) {
            afterDiscountText!!.text = PriceFormatter.formatPrice(goodsBean!!.after_discount_price)
            afterDiscountText!!.visibility = View.VISIBLE
        } else {
            afterDiscountText!!.visibility = View.GONE
        }

        // Only restriction 1 touches restrictionText. The text passed on is built from maximum
        // with its trailing zeros trimmed, and any other value leaves the view as laid out.
        if (goodsBean!!.restriction == 1) {
            com.fuiou.pay.lib.bank.activity.a_2.B(
                StringBuilder("(限购").append(ShopUtils.trimTrailingZeros(goodsBean!!.maximum.toString() + "")),
                ")",
                restrictionText!!
            )
        }

        // An empty market price shows 暂无 (none) instead of a formatted price.
        marketPriceText!!.text = if (TextUtils.isEmpty(goodsBean!!.marketPrice)) "暂无" else PriceFormatter.formatPrice(
            goodsBean!!.marketPrice
        )

        // Stock above 800 shows 充足 (plenty) instead of the figure, so 800 itself still shows as a
        // number.
        stockText!!.text = if (goodsBean!!.quantity > 800) "充足" else ShopUtils.trimTrailingZeros(
            goodsBean!!.quantity.toString() + ""
        )

        // 初始数量
        numberInput!!.setText(t_2.r(goodsBean) .toString() + "")

        //设置步进器
        numberHelper = QuantityWatcher(context, numberInput!!, goodsBean!!)
        // promotionView is assigned after construction, so the watcher has no message view until this
        // line.
        numberHelper!!.popAddBean = goodsBean
        numberHelper!!.promotionView = msgText
        // applyQuantity runs last, after the watcher has its bean and message view, and it uses
        // the same starting number that was written into the field.
        numberHelper!!.applyQuantity(t_2.r(goodsBean))

        // 商品图片
        ImageLoader.loadGoodsImage(goodsImage!!, goodsBean!!.imgUrl)
        // 商品名称
        nameText!!.text = goodsBean!!.name
        //动态添加商品参数
        itemsLayout!!.removeAllViews()
        // Clearing first keeps the rows equal to itemList, with one inflated row per entry in list
        // order.
        for (i in 0..<goodsBean!!.itemList.size) {
            itemsLayout!!.addView(getDelView(goodsBean!!.itemList.get(i)))
        }
        //标签
        tabsView!!.setTabs(goodsBean!!)
    }

    override fun initListener() {
        super.initListener()
        // Action codes are 1 for minus, 2 for plus and 0 for confirm, and GoodsAddPopClickListener
        // switches on them.
        minusButton!!.setOnClickListener(GoodsAddPopClickListener(this, 1))
        plusButton!!.setOnClickListener(GoodsAddPopClickListener(this, 2))
        cartButton!!.setOnClickListener(GoodsAddPopClickListener(this, 0))
        clearButton!!.setOnClickListener(ClickDispatcher(this, 17))
    }


    /**
     * Inflates one name/message row without a parent; initData attaches it with addView.
     */
    private fun getDelView(bean: PopAddItemBean): View {
        val view: View = View.inflate(context, R.layout.view_del_other_item, null)
        val nameView = view.findViewById<TextView>(R.id.other_name)
        val msgView = view.findViewById<TextView>(R.id.other_msg)
        nameView.setText(bean.Key)
        msgView.setText(bean.Msg)
        return view
    }

    companion object {
        /** 工厂方法：从 Goods 实体构建 PopAddBean（补充规格项列表） */
        @JvmStatic
        fun buildPopBean(goodsModel: Goods): PopAddBean {
            // Converts the Goods through JSONTools. A null result falls back to an empty bean, so
            // callers always get a non-null PopAddBean.
            var data = JSONTools.modelAconvertoB(goodsModel, PopAddBean::class.java)
            if (data == null) data = PopAddBean()

            // 填充图片URL
            data.imgUrl = goodsModel.img
            // 生产厂家
            if (!TextUtils.isEmpty(data.manufacturerName)) {
                // Rows are appended to whatever itemList the conversion produced, in a fixed
                // order: maker, specification, expiry, standard, unit, piece count, middle pack.
                // Each text field is added only when it is non-empty.
                data.itemList.add(
                    PopAddItemBean(
                        "生产厂家",
                        data.manufacturerName
                    )
                )
            }
            // 规格
            if (!TextUtils.isEmpty(data.specification)) {
                data.itemList.add(
                    PopAddItemBean(
                        "规格",
                        data.specification
                    )
                )
            }
            // 效期
            if (!TextUtils.isEmpty(data.expirationDate)) {
                data.itemList.add(
                    PopAddItemBean(
                        "效期",
                        data.expirationDate
                    )
                )
            }
            // 生产标准
            if (!TextUtils.isEmpty(data.licenseNumber)) {
                data.itemList.add(
                    PopAddItemBean(
                        "生产标准",
                        data.licenseNumber
                    )
                )
            }
            // 包装单位
            if (!TextUtils.isEmpty(data.unit)) {
                data.itemList.add(
                    PopAddItemBean(
                        "包装单位",
                        data.unit
                    )
                )
            }
            // 件装数
            if (data.piece != 0.0) {
                // The numeric fields are skipped only at exactly 0.0. Otherwise the Double's
                // toString is shown, so 10.0 appears as "10.0".
                data.itemList.add(
                    PopAddItemBean(
                        "件装数",
                        data.piece.toString() + ""
                    )
                )
            }
            // 中包装数
            if (data.packages_r != 0.0) {
                data.itemList.add(
                    PopAddItemBean(
                        "中包装",
                        data.packages_r.toString() + ""
                    )
                )
            }
            return data
        }
    }
}
