/*
 * Dialog that shows one Goods item with its tiered prices and a quantity field, and adds that
 * quantity to the cart. Once ButterKnife has bound the views, initWidget fills them from goods,
 * adds one row per tier, seeds the field and registers a listener that hides the keyboard on
 * dismiss. onViewClicked then reads the field for the cut, add and confirm buttons. Each of these
 * buttons parses the text and rewrites it from a t_2 helper before anything is sent, and confirm
 * hands the request to BuyLadderGoodsCallback.
 */
package com.ralvotro.angpai.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lornelio.xbase.dialog.BaseDialog
import com.lornelio.xbase.ui.other.CmToast
import com.fuiou.pay.lib.bank.activity.a_2
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.QuantityWatcher
import com.ralvotro.angpai.tools.ShopUtils
import com.ralvotro.angpai.tools.bind_tool.BindView
import com.ralvotro.angpai.tools.bind_tool.ButterKnife
import com.ralvotro.angpai.tools.bind_tool.OnClick
import keyboard.KeyboardUtils
import kotlin.jvm.internal.t_2

class BuyLadderGoodsDialog(val activity: FragmentActivity, val goods: Goods) : BaseDialog(activity, R.style.dialog_goods_buy), DialogInterface.OnDismissListener {
    @JvmField
    @BindView(R.id.iv_img)
    var ivImg: ImageView? = null
    @JvmField
    @BindView(R.id.tv_name)
    var tvName: TextView? = null
    @JvmField
    @BindView(R.id.tv_company)
    var tvCompany: TextView? = null
    @JvmField
    @BindView(R.id.tv_model)
    var tvModel: TextView? = null
    @JvmField
    @BindView(R.id.tv_price_0)
    var tvPrice0: TextView? = null
    @JvmField
    @BindView(R.id.ll_ladder_price)
    var llLadderPrice: LinearLayout? = null
    @JvmField
    @BindView(R.id.et_in)
    var etIn: EditText? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_layout_buy_ladder_goods
    }

    override fun initWindow() {}
    override fun initWidget() {
        // Binding must come first, because every @BindView field stays null until here and the !!
        // reads below would throw.
        ButterKnife.bind(this)
        val goods = this.goods
        if (goods == null) {
            dismiss()
        } else {
            // Uses the thumbnail of the first list entry, cast to Goods.Img, when the list has any
            // entries; an empty or null list falls back to the default drawable.
            if (goods.list != null && goods.list.size > 0) ImageLoader.loadDefaultImage(ivImg, (goods.list[0] as Goods.Img).thumbnail) else ivImg!!.setImageResource(R.drawable.icon_default_goods)
            tvName!!.text = goods.name
            tvCompany!!.text = goods.manufacturerName
            tvModel!!.text = goods.specification
            tvPrice0!!.text = "\u539f\u4ef7\uff1a" + PriceFormatter.formatPrice(goods.sellingPrice)
            for (ladderPrice in goods.getTieredPricingList()) {
                // Inflating against llLadderPrice with attachToRoot false gives the row the
                // parent's layout params, and the explicit addView attaches it exactly once; each
                // tier returned by getTieredPricingList becomes one row, in order.
                val inflate: View = LayoutInflater.from(activity).inflate(R.layout.item_goods_buy_ladder_price, llLadderPrice, false)
                val tvPrice: TextView = inflate.findViewById(R.id.tv_price)
                val tvNum: TextView = inflate.findViewById(R.id.tv_num)
                tvPrice.text = PriceFormatter.formatLadderPrice(ladderPrice.price)
                tvNum.text = "x\u2265" + ladderPrice.quantity
                llLadderPrice!!.addView(inflate)
            }
            etIn!!.setText(ShopUtils.trimNumber(t_2.s(goods)))
            a_2.t(etIn)
            etIn!!.requestFocus()
            QuantityWatcher(activity, etIn!!, goods)
            // Registered so that onDismiss hides the activity keyboard however the dialog closes.
            setOnDismissListener(this)
        }
    }

    override fun initData() {}
    override fun onDismiss(di: DialogInterface) {
        KeyboardUtils.hideActivityKeyboard(activity)
    }

    /**
     * Handles the four ids bound by ButterKnife.bind in initWidget; close needs no parsing, while
     * the other three read the field first.
     */
    @OnClick(R.id.iv_btn_close, R.id.iv_btn_cut, R.id.iv_btn_add, R.id.tv_btn)
    fun onViewClicked(view: View) {
        val id = view.id
        val goods = this.goods
        var quantity: Double
        when (id) {
            R.id.iv_btn_add -> {
                // trim drops every char up to space; blank or non-numeric text such as "2a"
                // throws, so a toast shows, the method returns and the field is left as typed.
                quantity = try {
                    etIn!!.text.toString().trim { it <= ' ' }.toDouble()
                } catch (e: Exception) {
                    CmToast.showLong(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8d2d\u4e70\u6570\u91cf")
                    return
                }
                quantity = t_2.i(goods, quantity).amount
                etIn!!.setText(ShopUtils.trimNumber(quantity))
                a_2.t(etIn)
            }
            R.id.iv_btn_cut -> {
                quantity = try {
                    etIn!!.text.toString().trim { it <= ' ' }.toDouble()
                } catch (e: Exception) {
                    CmToast.showLong(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8d2d\u4e70\u6570\u91cf")
                    return
                }
                quantity = t_2.j(goods, quantity).amount
                etIn!!.setText(ShopUtils.trimNumber(quantity))
                a_2.t(etIn)
            }
            R.id.iv_btn_close -> dismiss()
            R.id.tv_btn -> {
                quantity = try {
                    etIn!!.text.toString().trim { it <= ' ' }.toDouble()
                } catch (e: Exception) {
                    CmToast.showLong(activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8d2d\u4e70\u6570\u91cf")
                    return
                }

                val adjusted = t_2.k(goods, quantity).amount
                // The field is only rewritten when t_2.k changes the value; for example, typing 7
                // when it returns 10 puts 10 in the field and in the request.
                if (adjusted != quantity) {
                    etIn!!.setText(ShopUtils.trimNumber(adjusted))
                    a_2.t(etIn)
                }
                // The zero check uses the typed quantity, not adjusted, so typing 0 is refused
                // even when t_2.k returns a positive amount; a negative entry is refused the same
                // way.
                if (quantity <= 0) {
                    CmToast.showLong(activity, "\u8d2d\u4e70\u6570\u91cf\u4e0d\u80fd\u4e3a0")
                } else {
                    CommonApi.buildAddCartApi(goods.id, adjusted, goods.cartBasketType)
                            .submit(BuyLadderGoodsCallback(this))
                }
            }
        }
    }
}
