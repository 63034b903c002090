/*
 * Popup that shows a cart coupon's details. The first creation argument supplies the coupon bean:
 * its item list feeds a recycler adapter, and its title and special-price amount fill the header.
 * iniCreateData must run before initView and initListener, because both use the coupon and adapter
 * it sets. initListener also needs confirmView, which initView looks up. Item child clicks and the
 * confirm button go to separate listener objects that each receive this popup.
 */
package com.ralvotro.angpai.main.page_cart.pop

import app.adapter2.MultiTypeAdapter
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.cart_bean.CouponDelBean

class CartConpenPop(context: Context?, dialogThemeId: Int, args: Array<Any?>?) :
    BaseXPopup(context, dialogThemeId, args) {
    override fun getLayoutId(): Int {
        return R.layout.pop_cart_con
    }

    lateinit var coupon: CouponDelBean
    lateinit var adapter: MultiTypeAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var titleView: TextView
    lateinit var specialPriceView: TextView
    lateinit var confirmView: TextView
    lateinit var specialLayout: LinearLayout
    lateinit var items: List<Any?>

    override fun iniCreateData(vararg args: Any?) {
        super.iniCreateData(*args)
        // The first argument must be a CouponDelBean; any other type throws a ClassCastException
        // here.
        coupon = args[0] as CouponDelBean
        // A null or empty coupon list is replaced by a new empty list, so the adapter is never
        // given null.
        items = if (coupon.list.isNullOrEmpty()) ArrayList() else coupon.list
        adapter = MultiTypeAdapter(6, items)
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemChildClickListener(CartConpenChildClickListener(this))
        confirmView.setOnClickListener(CartConpenClickListener(this, 0))
    }

    override fun initView() {
        super.initView()
        recyclerView = findViewById(R.id.pop_pcc_re)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        specialLayout = findViewById(R.id.pop_catc_tej_lyout)
        titleView = findViewById(R.id.pop_catc_title)
        specialPriceView = findViewById(R.id.pop_catc_tej)
        confirmView = findViewById(R.id.pop_catc_gd)
        // The title is parsed as HTML so that markup in it is rendered as styled text.
        titleView.text = Html.fromHtml(coupon.title)
        specialPriceView.text = "-" + coupon.tj_pre
        // The special-price row shows only when tj_pre is positive; for example 0.0 hides it,
        // while 5.0 shows it reading "-5.0".
        specialLayout.visibility = if (coupon.tj_pre > 0.0) View.VISIBLE else View.GONE
    }
}
