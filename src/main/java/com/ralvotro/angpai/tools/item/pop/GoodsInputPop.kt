/*
 * Shows a number-entry dialog for one product, opened with a starting number. iniCreateData takes
 * goodsBean and an optional Double from the varargs, and hides the dialog if a cast fails or the
 * bean is null. initView writes initialNumber into the field. parseNumber and setNumberText are
 * the field's read and write path, shared by the confirm listener and adjustNumber.
 */
package com.ralvotro.angpai.tools.item.pop

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.base.PopAddBean
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher
import com.ralvotro.angpai.tools.ShopUtils
import kotlin.jvm.internal.t_2

class GoodsInputPop @JvmOverloads constructor(
    context: Context,
    type: Int,
    vararg objects: Any?
) : BaseXPopup(context, type, *objects) {
    @JvmField var minusButton: ImageView? = null
    @JvmField var plusButton: ImageView? = null
    @JvmField var numberInput: EditText? = null
    @JvmField var clearButton: TextView? = null
    @JvmField var inputLayout: LinearLayout? = null
    @JvmField var cartButton: TextView? = null

    /** 商品数据模型（加入购物车弹窗使用 PopAddBean 作为数据载体） */
    @JvmField var goodsBean: PopAddBean? = null
    @JvmField var initialNumber = 0.0

    override fun getLayoutId(): Int {
        return R.layout.pop_goods_input
    }

    override fun iniCreateData(vararg objects: Any?) {
        super.iniCreateData(*objects)
        try {
            goodsBean = objects[0] as PopAddBean?
            if (objects.size > 1) {
                // When there is no second argument, initialNumber stays 0.0. A second argument
                // that is not a Double throws into the catch, which hides the dialog.
                initialNumber = objects[1] as Double
            }
            if (goodsBean == null) hide()
        } catch (e: Exception) {
            hide()
        }
    }

    override fun dismiss() {
        super.dismiss()
        //关闭软键盘
        val activity: Activity? = context
        // If a view has focus, the keyboard is hidden from its window. If nothing has focus, the
        // keyboard is toggled instead.
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
    }

    override fun initView() {
        super.initView()
        inputLayout = findViewById(R.id.adpp_lyout)
        minusButton = findViewById(R.id.adpp_min)
        plusButton = findViewById(R.id.adpp_add)
        numberInput = findViewById(R.id.adpp_num)
        clearButton = findViewById(R.id.adpp_clear)
        cartButton = findViewById(R.id.adpp_cart)

        setWidthSize(inputLayout!!, 0.8)
        setAutoShowKeyboard(numberInput!!, true)

        // Writes the number that iniCreateData stored, trimmed, with the cursor at its end.
        setNumberText(initialNumber)
    }

    override fun initListener() {
        super.initListener()
        minusButton!!.setOnClickListener(GoodsInputPopClickListener(this, 0))
        plusButton!!.setOnClickListener(GoodsInputPopClickListener(this, 1))
        // 清空数量
        clearButton!!.setOnClickListener(ClickDispatcher(this, 18))
        // 确认数量
        cartButton!!.setOnClickListener(GoodsInputCartClickListener(this))
    }

    /** 将字符串解析为浮点数，解析失败时由 t_2.s 按商品给出数量，无商品时为 0 */
    fun parseNumber(s: String): Double {
        return try {
            s.toDouble()
        } catch (e: Exception) {
            goodsBean?.let { t_2.s(it) } ?: 0.0
        }
    }

    /** 将数量写入输入框并将光标移至末尾 */
    fun setNumberText(numberValue: Double) {
        val value = ShopUtils.trimNumber((numberValue))
        numberInput!!.setText(value)
        numberInput!!.setSelection(value.length)
    }

    companion object {
        /** 按步进规则增加或减少输入框中的数量 */
        @JvmStatic
        fun adjustNumber(pop: GoodsInputPop, increase: Boolean) {
            // Without goodsBean nothing changes. An unparsable field is first read through
            // parseNumber's fallback, then stepped up with t_2.i or down with t_2.j.
            val model = pop.goodsBean ?: return
            val number = pop.parseNumber(pop.numberInput!!.text.toString())
            if (increase) {
                pop.setNumberText(t_2.i(model, number).amount)
            } else {
                pop.setNumberText(t_2.j(model, number).amount)
            }
        }
    }
}
