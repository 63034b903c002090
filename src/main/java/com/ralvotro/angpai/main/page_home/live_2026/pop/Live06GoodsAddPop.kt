/*
 * A popup for adding one live-stream goods item to the cart: it takes a LiveGoods as its first
 * creation parameter, shows its details and keeps a purchase count in the numeric input. initView
 * reads goods and count, so iniCreateData must set them first; without goods the views are left
 * unfilled. The count field and the input text change together through setCount, while checkCount
 * reads the typed text back, corrects it and reports whether it was already valid.
 * PopClickListener drives the close, minus, add and confirm buttons through these public members.
 */
package com.ralvotro.angpai.main.page_home.live_2026.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.z2_2

import com.bumptech.glide.Glide
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.live_bean.LiveGoods
import com.ralvotro.angpai.tools.NumberEditText
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ShopUtils

import kotlin.jvm.internal.t_2

class Live06GoodsAddPop : BaseXPopup {
    lateinit var rootLayout: LinearLayout
    lateinit var closeButton: ImageView
    lateinit var goodsImage: ImageView

    lateinit var goodsName: TextView
    lateinit var goodsFactory: TextView
    lateinit var goodsSpec:TextView
    lateinit var goodsDate: TextView
    lateinit var goodsStock: TextView
    lateinit var goodsPrice: TextView
    lateinit var goodsOriginalPrice: TextView
    lateinit var goodsMessage: TextView

    lateinit var minusButton: ImageView
    lateinit var addButton: ImageView
    lateinit var numberInput: NumberEditText
    lateinit var confirmButton: TextView
    /**
     * Nullable, unlike the other views; the confirm flow in PopClickListener shows it and toggles
     * confirmButton only when it is non-null.
     */
    var loadingView: ProgressBar? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null until iniCreateData receives a LiveGoods as its first parameter; checkCount
     * dereferences it with !!, so checkCount must not run while this is null.
     */
    var goods: LiveGoods? = null
    @JvmField
    var count:Double = 0.0

    constructor(context: Context, vararg params: Any?) : super(context, 1, *params)

    /**
     * Does nothing when the first parameter is missing or not a LiveGoods. Otherwise it derives
     * the starting amount from t_2.s and t_2.k and stores it in both count and goods through
     * setMnum, so the goods carries the opening amount before any edit.
     */
    override fun iniCreateData(vararg params: Any?) {
        if (params != null && params.size > 0) {
            if (params[0] is LiveGoods) {
                goods = params[0] as LiveGoods
                val minimum = t_2.s(goods!!)
                count = t_2.k(goods!!, minimum).amount
                goods!!.setMnum(count)
            }
        }
    }

    /**
     * Needs initView to have bound these lateinit views, or access throws
     * UninitializedPropertyAccessException; the integer given to each PopClickListener selects its
     * branch (1 close, 2 minus, 3 add, 0 confirm).
     */
    override fun initListener() {
        closeButton.setOnClickListener(PopClickListener(this,1))
        minusButton.setOnClickListener(PopClickListener(this,2))
        addButton.setOnClickListener(PopClickListener(this,3))
        confirmButton.setOnClickListener(PopClickListener(this, 0))
        numberInput.addTextChangedListener(z2_2(this,4))
        numberInput.onFocusChangeListener = GoodsAddFocusListener(this)
    }

    override fun initView() {
        rootLayout = findViewById(R.id.ll_root)
        goodsImage = findViewById(R.id.iv_goods_img)
        goodsName = findViewById(R.id.tv_goods_name)
        goodsFactory = findViewById(R.id.tv_goods_factory)
        goodsSpec= findViewById(R.id.tv_goods_spec)
        goodsDate = findViewById(R.id.tv_goods_date)
        goodsStock = findViewById(R.id.tv_goods_stock)
        goodsPrice = findViewById(R.id.tv_goods_price)
         goodsOriginalPrice = findViewById(R.id.tv_goods_yprice)
        goodsMessage = findViewById(R.id.tv_goods_msg)

        numberInput = findViewById(R.id.et_goods_num)
        minusButton = findViewById(R.id.iv_goods_min)
        addButton = findViewById(R.id.iv_goods_add)
        confirmButton = findViewById(R.id.tv_goods_ok)

        closeButton = findViewById(R.id.iv_close)
        loadingView = findViewById(R.id.loading_view)
        val goodsIndexText: TextView = findViewById(R.id.tv_goods_index)

        setKeyboardAdaptive(true)
        setKeyBoard(rootLayout)

        // Without goods the views keep their layout defaults and the input is never filled.
        if (goods==null){
            return
        }

        val context = getContext()
        Glide.with(context).load(goods!!.getThumbnail()).into(goodsImage)
        goodsName.text = goods?.getName()
        goodsFactory.text = goods?.getManufacturerName()
        goodsSpec.text = "规格："+goods?.getSpecification()
        goodsDate.text = "最近效期："+goods?.getExpirationTime()
        // Stock above 800.0 is shown as a fixed word instead of a number, so 1200.0 gives the word
        // while 35.0 goes through trimTrailingZeros.
        goodsStock.text = "剩余库存："+ ShopUtils.trimTrailingZeros(if (goods!!.getQuantity() > 800.0) "充足" else ShopUtils.trimTrailingZeros(goods!!.getQuantity().toString()))
        goodsPrice.text = PriceFormatter.d(goods!!.getPrice())
        goodsOriginalPrice.text = ""
        // Shows the minimum and maximum order amounts in one line; the next line hides it unless
        // the goods enables the limit message.
        goodsMessage.text = ShopUtils.trimNumber(goods!!.getMinimum())+"起订，最多购买"+ShopUtils.trimNumber(goods!!.getMaximum())
        goodsMessage.visibility = if (goods!!.isShow_limit_number_message()) View.VISIBLE else View.GONE

        // Runs last so numberInput is already bound when the starting count is written into it.
        setCount(count)
    }

    /**
     * Keeps count and the input text in step; updatingCount is true only while the text is being
     * replaced.
     */
    fun setCount(t: Double) {
        updatingCount = true
        count = t
        numberInput.setText(ShopUtils.trimNumber(t))
        // Moves the cursor to the end of the new text.
        numberInput.setSelection(numberInput.text!!.length)
        updatingCount = false
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_live_goods_06
    }

    var updatingCount: Boolean = false

    /**
     * Empty or unparseable text, such as "abc", falls back to t_2.s(goods); parsable text such as
     * "2.5" becomes 2.5. The result is true when t_2.k leaves that amount unchanged.
     */
    fun checkCount(): Boolean {
        val text = numberInput.text.toString().trim()
        if (TextUtils.isEmpty(text)) {
            count = t_2.s(goods!!)
        } else {
            try {
                count = text.toDouble()
            } catch (e: Exception) {
                count = t_2.s(goods!!)
            }
        }
        // 输入值被校正时回填校正后的数量并返回 false
        val result = t_2.k(goods!!, count)
        if (count != result.amount) {
            setCount(result.amount)
            return false
        }
        return true
    }
}
