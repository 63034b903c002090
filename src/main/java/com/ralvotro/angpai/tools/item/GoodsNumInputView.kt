/*
 * Shows the add-to-cart control and an optional minus/number/plus stepper for one goods item, with
 * the converted PopAddBean in addBean as its state. bindGoods converts the Goods, decides
 * visibility, fills the number text and posts a runnable. The stepper buttons lead to stepNumber
 * and typed input goes through setEdtText; both end in applyNumber. applyNumber rewrites the text,
 * refreshes the enabled states and warns when the amount is below the minimum purchase. stepNumber
 * also reports the new amount to the listener with code 100, and bindGoods must run before any
 * method that reads addBean with !!.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.device.DeviceUtils
import app.util.AppUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.tools.ShopUtils
import kotlin.jvm.internal.t_2
import toast.ToastUtils

class GoodsNumInputView : BaseXViewGroup {

    lateinit var numberLayout: LinearLayout
    lateinit var addView: GoodsAddView
    lateinit var minButton: ImageView
    lateinit var addButton: ImageView
    lateinit var numText: TextView
    @JvmField
    var addBean: PopAddBean? = null
    lateinit var ptLayout: LinearLayout;
    /**
     * Set by setShow; while false, bindGoods hides the view on every bind.
     */
    private var show = true
    private var scaleLocked = false;


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Stretches this view, the pt container and ptLayout to the parent's width. numberLayout
     * becomes a zero-width child with weight 1, so it takes the width left over in its
     * LinearLayout row; the weight is set only when its params are LinearLayout params.
     */
    fun fillWidths() {

        val params = getLayoutParams()
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            setLayoutParams(params)
        }

        var view = findViewById<View>(R.id.adp_pt_rlyout)
        if (view != null) {
            val params = view.getLayoutParams()
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.setLayoutParams(params)
            }
        }

        if (ptLayout != null) {
            val params = ptLayout.getLayoutParams()
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                ptLayout.setLayoutParams(params)
            }
        }

        if (numberLayout != null) {
            val params = numberLayout.getLayoutParams()
            if (params is LinearLayout.LayoutParams) {
                params.width = 0
                params.weight = 1.0f
                numberLayout.setLayoutParams(params)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_goods_num_input
    }

    // 绑定商品
    fun bindGoods(bean: Goods, helper: BaseViewHolder?) {
        val data1 = JSONTools.modelAconvertoB(bean, PopAddBean::class.java)

        // The early return leaves addBean holding the previous item's bean and registers no click
        // ids.
        if (data1 == null || !show || DeviceUtils.hasPopLimitBuyMessage(data1)) {
            setVisibility(View.GONE)
            return
        };

        helper?.addOnClickListener(R.id.regmn_add_view, R.id.adp_num)

        setVisibility(View.VISIBLE)
        addBean = data1;
        addView.setData(data1)



        // The stepper shows only for ac_type 0 with a positive quantity and outside isWzTypeOne
        // mode. Otherwise it is set to INVISIBLE, which keeps its space in the layout.
        if (addBean!!.ac_type == 0 && addBean!!.quantity > 0 && !app.util2.AppUtils.isWzTypeOne()) {
            numberLayout.setVisibility(View.VISIBLE)
        } else {
            numberLayout.setVisibility(View.INVISIBLE)
        }

        numText.setText(ShopUtils.trimNumber(t_2.s(
            addBean!!
        )))

        updateEnabled()

        // The runnable is run later through View.post, with 0 in isWzTypeOne mode and 1 otherwise.
        if (app.util2.AppUtils.isWzTypeOne()) {
            post(GoodsNumInputRunnable(this, 0))
        } else {
            post(GoodsNumInputRunnable(this, 1))
        }
    }

    override fun iniView() {

        super.iniView()

        val buttom = findViewById<TextView>(R.id.adp_tip_lyout)

        ptLayout = findViewById(R.id.adp_pt_lyout)

        numberLayout = findViewById(R.id.adp_numi_lyout)
        minButton = findViewById(R.id.adp_min)
        addButton = findViewById(R.id.adp_add)
        numText = findViewById(R.id.adp_num)
        addView = findViewById(R.id.regmn_add_view)
    }

    override fun initListener() {
        super.initListener()
        // Each button passes this view and its own flag to the shared listener class.
        minButton.setOnClickListener(GoodsNumInputClickListener(this, 0))
        addButton.setOnClickListener(GoodsNumInputClickListener(this, 1))
    }

    /**
     * t_2.k may change the requested number. The result's amount is shown, and when it differs
     * from the request its label is toasted, for example asking for 7 and getting 6 shows 6 along
     * with the label.
     */
    fun setEdtText(number: Double) {
        val result = t_2.k(addBean, number)
        applyNumber(result.amount)


        if (number != result.amount) {
            ToastUtils.show(result.label)
        }
    }

    // 设置是否显示
    fun setShow(isShow: Boolean) {
        show = isShow
    }

    override fun setEnableScale(enableScale: Boolean) {
        // While scaleLocked is set, enable requests are dropped.
        if (scaleLocked) {
            return
        }
        super.setEnableScale(enableScale)
    }

    companion object {
        val DEFAULT_VALUE: Int = 0
    }

    fun stepNumber(plus: Boolean) {
        // With no bound bean, a button press does nothing.
        val bean = addBean ?: return
        val now = parseNumber(numText.getText().toString())
        val result = if (plus) t_2.i(
            bean, now
        ) else t_2.j(bean, now)
        applyNumber(result.amount)
        val listener = getListener()
        if (listener != null) {
            // This fires after applyNumber, so the text already shows the amount being reported.
            listener.onCallback(100, result.amount)
        }
    }

    /**
     * Null or non-numeric text, such as an empty field, falls back to t_2.s of the bean, or to 0.0
     * when no bean is bound.
     */
    fun parseNumber(text: String?): Double {
        return try {
            text!!.toDouble()
        } catch (e: Exception) {
            addBean?.let { t_2.s(it) } ?: 0.0
        }
    }

    fun applyNumber(value: Double) {
        numText.setText(ShopUtils.trimNumber(value))
        updateEnabled()
        // Warns when the amount is under a positive qg_number: with qg_number 10, a value of 5
        // shows the toast and 10 does not. A qg_number of 0 never warns.
        val diffInfo = addBean!!.promotionInfo
        if (diffInfo != null && diffInfo.qg_number > 0 && value < diffInfo.qg_number) {
            ToastUtils.show("起购" + ShopUtils.trimNumber(diffInfo.qg_number) + "、少于起订数量将按原价计算")
        }
    }

    fun updateEnabled() {
        val bean = addBean ?: return
        // A stock of zero or less disables both buttons and the number text; with no bean, the
        // states are left as they are.
        val disabled = bean.getStockNum() <= 0
        minButton.setEnabled(!disabled)
        addButton.setEnabled(!disabled)
        numText.setEnabled(!disabled)
    }

    fun getAddBean(): PopAddBean {
        // When nothing is bound, a fresh empty PopAddBean is returned and is not stored.
        return if (addBean == null) PopAddBean() else addBean!!
    }

    // 设置边距
    fun applyMargins(top: Int) {
        // top is given in dp and the other margins are zero. Nothing changes unless the layout
        // params support margins.
        val left: Int = AppUtils.pxFromDip(0)
        val topSize: Int = AppUtils.pxFromDip(top)
        val right: Int = AppUtils.pxFromDip(0)
        val bottom = AppUtils.pxFromDip(0)

        val params = getLayoutParams()
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(left, topSize, right, bottom)
            setLayoutParams(params)
        }
    }

    fun getNowNumber(): Double {
        // Uses the same fallback as parseNumber, so a blank field reads as t_2.s of the bean.
        return parseNumber(numText.getText().toString())
    }

}
