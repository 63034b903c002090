package com.ralvotro.angpai.main.page_home.live.hv_play.pop

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.live_bean.LiveGoods
import com.ralvotro.angpai.tools.ShopUtils

/**
 * Adds a goods of the live room to the cart: the quantity steps by the goods' rules, and 加入购物车
 * sends it (PlayPopNoDoubleClickListener).
 */
class PlayAddPop(context: Context, type: Int, goods: LiveGoods) : BaseXPopup(context, type, goods) {
    // set by iniCreateData inside the super constructor, so no initializers here
    lateinit var goods: LiveGoods
    /** The goods as its row shows it in the list, with its cart state. */
    lateinit var cartInfo: LiveGoods
    lateinit var amountInput: EditText

    override fun iniCreateData(vararg params: Any?) {
        super.iniCreateData(*params)
        goods = params[0] as LiveGoods
        cartInfo = goods
    }

    override fun getLayoutId(): Int = R.layout.x_home_play_add_pop

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.x_home_add_name).text = goods.name
        findViewById<TextView>(R.id.x_home_add_price).text = "¥" + goods.price
        amountInput = findViewById(R.id.x_home_add_amount)
        amountInput.setText(ShopUtils.trimNumber(goods.minimum))
        setKeyBoard(amountInput)
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.x_home_add_minus).setOnClickListener(PlayAddAmountClickListener(this, 0))
        findViewById<TextView>(R.id.x_home_add_plus).setOnClickListener(PlayAddAmountClickListener(this, 1))
        findViewById<TextView>(R.id.x_home_add_ok).setOnClickListener(PlayPopNoDoubleClickListener(this, 2))
    }
}
