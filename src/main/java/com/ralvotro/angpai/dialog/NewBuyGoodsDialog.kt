/*
 * Popup for entering a quantity of an IGood before adding it to the cart. Both constructors call
 * bindData, which fills the views that initView looks up, so initView must already have run inside
 * the superclass constructor or the lateinit reads throw UninitializedPropertyAccessException.
 * initListener wires the buttons to NewBuyGoodsClickListener, which reads etInput, good and
 * cartSource back from this dialog.
 */
package com.ralvotro.angpai.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.q_2
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.goods.IGood
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.QuantityWatcher
import com.ralvotro.angpai.tools.ShopUtils
import keyboard.KeyboardUtils
import kotlin.jvm.internal.t_2

class NewBuyGoodsDialog : BaseXPopup {
    val good: IGood
    lateinit var ivImg: ImageView
    lateinit var tvName: TextView
    lateinit var tvCompany: TextView
    lateinit var tvModel: TextView
    lateinit var tvTime: TextView
    lateinit var tvPrice: TextView
    lateinit var tvInfo: TextView
    lateinit var etInput: EditText
    var cartSource: q_2? = null

    constructor(activity: Activity, good: IGood) : super(activity, 2) {
        this.good = good
        bindData()
    }

    /**
     * cartSource is set before bindData, and only this constructor sets it; without it, a
     * successful add skips updating any list.
     */
    constructor(activity: FragmentActivity, good: IGood, cartSource: q_2) : super(activity, 2) {
        this.good = good
        this.cartSource = cartSource
        bindData()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_buy_goods
    }

    override fun initView() {
        super.initView()
        ivImg = findViewById(R.id.iv_img)
        tvName = findViewById(R.id.tv_name)
        tvCompany = findViewById(R.id.tv_company)
        tvModel = findViewById(R.id.tv_model)
        tvTime = findViewById(R.id.tv_time)
        tvPrice = findViewById(R.id.tv_price)
        tvInfo = findViewById(R.id.tv_info)
        etInput = findViewById(R.id.et_in)
        val layout: ConstraintLayout = findViewById(R.id.buy_dialog_layout)
        setKeyBoard()
    }

    override fun initData() {}
    override fun initListener() {
        super.initListener()
        // Flags are 1 for close, 2 for cut, 3 for add and 0 for confirm; they must match the
        // branches in NewBuyGoodsClickListener.
        findViewById<View>(R.id.iv_btn_close).setOnClickListener(NewBuyGoodsClickListener(this, 1))
        findViewById<View>(R.id.iv_btn_cut).setOnClickListener(NewBuyGoodsClickListener(this, 2))
        findViewById<View>(R.id.iv_btn_add).setOnClickListener(NewBuyGoodsClickListener(this, 3))
        findViewById<View>(R.id.tv_btn).setOnClickListener(NewBuyGoodsClickListener(this, 0))
    }

    override fun dismiss() {
        super.dismiss()
        KeyboardUtils.hideKeyboard(context, etInput)
    }

    private fun bindData() {
        val g = good
        ImageLoader.loadDefaultImage(ivImg, g.img)
        tvName.text = g.name
        tvCompany.text = g.manufacturerName
        tvModel.text = g.specification
        var quota = ""
        // Example: minNum 2 and buyMax 10 with Restriction() returning 1 and unit box give both
        // parts, the first ending in a space; minNum 0 and buyMax 0 leave quota empty, so tvInfo
        // is gone.
        if (g.minNum > 0) quota = ShopUtils.trimNumber(g.minNum) + g.unit + "\u8d77\u8d2d "
        // The limit part appears only when buyMax is positive and Restriction() returns exactly 1.
        if (g.buyMax > 0 && g.Restriction() == 1) quota += "\u9650\u8d2d" + ShopUtils.trimNumber(g.buyMax) + g.unit
        if (quota.isNotEmpty()) {
            tvInfo.text = quota
            tvInfo.visibility = View.VISIBLE
        } else {
            tvInfo.visibility = View.GONE
        }
        // An empty or null dateTime hides tvTime; otherwise a fixed label prefix is joined to it.
        if (TextUtils.isEmpty(g.dateTime)) {
            tvTime.visibility = View.GONE
        } else {
            tvTime.visibility = View.VISIBLE
            StringBuilder(50).apply {
                append("\u6548\u671f\uff1a")
                append(g.dateTime)
                tvTime.text = toString()
            }
        }
        val canTradePrice = g.isPriceEnable
        // When isPriceEnable is false, a fixed text replaces the price, so buyPrice is not shown.
        if (canTradePrice)
            tvPrice.text = PriceFormatter.formatPrice(g.buyPrice)
        else
            tvPrice.text = "\u5ba1\u6838\u4e2d"
        // Seeds the field from t_2.r directly, whereas BuyLadderGoodsDialog passes its t_2.s value
        // through trimNumber.
        etInput.setText(t_2.r(g))
        a_2.t(etInput)
        etInput.requestFocus()
        QuantityWatcher(context, etInput, g)
    }
}
