/*
 * Drives the shopping cart screen: initView binds the views, initListener attaches the listeners,
 * and initEvery loads the list, the coupon tip and the top view's home page once per instance.
 * Cart data is read and changed through CartListTool, whose cartListView initView points at this
 * fragment's list. The listener classes share that list and reach back into public fields such as
 * priceText, checkAllImage and timer. onClick serves the bottom bar: clearing invalid goods,
 * collecting or deleting selected goods, toggling select-all, and submitting. Submitting checks
 * required gift choices and an optional tip dialog before submitOrder posts the selected goods
 * with their chosen gifts.
 */
package com.ralvotro.angpai.main.page_cart

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lornelio.xbase.dialog.DialogUI
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.R
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseXFragment
import com.ralvotro.angpai.bean.cart_bean.CartGoods
import com.ralvotro.angpai.bean.cart_bean.CartSiftBean
import com.ralvotro.angpai.bean.cart_bean.CartZhmzBean
import com.ralvotro.angpai.bean.cart_bean.ChoiceGoods
import com.ralvotro.angpai.bean.place_bean.GiftPost
import com.ralvotro.angpai.main.page_cart.cart_emp.CartEmpView
import com.ralvotro.angpai.main.page_cart.cart_view.CartAboveView
import com.ralvotro.angpai.main.page_cart.cart_view.CartTopView
import com.ralvotro.angpai.tools.PriceFormatter
import java.util.Timer
import kotlin.jvm.internal.g_2
import app.adapter.ClickDispatcher
import app.util2.AppUtils

/**
 * The class is open, but its lifecycle and view overrides are final; newInstance is the shown way
 * to pass the type argument.
 */
open class CartFragment : BaseXFragment() {

    lateinit var topView: CartTopView
    lateinit var aboveView: CartAboveView
    lateinit var cartLayout: LinearLayout
    lateinit var listView: CartListView
    lateinit var emptyView: CartEmpView
    lateinit var checkAllImage: ImageView
    lateinit var editLayout: LinearLayout
    lateinit var couponPriceLayout: LinearLayout
    lateinit var discountPriceLayout: LinearLayout
    lateinit var priceText: TextView
    lateinit var noCouponPriceText: TextView
    lateinit var couponPriceText: TextView
    lateinit var couponDetailView: TextView
    lateinit var discountText: TextView
    lateinit var discountDetailView: TextView
    /**
     * Read from the "type" argument in onCreate; in initView, 0 hides the top view's back button
     * and any other value shows it.
     */
    var type: Int = 0
    @JvmField
    var tipText: String? = null
    /**
     * Keeps initEvery's loading steps to a single run per fragment instance, however often
     * initEvery is called.
     */
    var initialized = false
    /**
     * The item listener schedules the quantity updates of add and cut taps on this timer.
     */
    var timer = Timer()

    final override fun getLayoutId(): Int = R.layout.fragment_cart_new

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no "type" key, type stays 0.
        arguments?.let { type = it.getInt("type", 0) }
    }

    override fun onDestroy() {
        // Cancelling drops any quantity tasks still waiting on the timer; a cancelled
        // java.util.Timer throws on any later schedule call.
        timer.cancel()
        super.onDestroy()
    }

    final override fun initEvery() {
        super.initEvery()
        // The status bar style is set on every call, before the one-time guard below.
        immersionBar.setStatusBarDark(false)
        if (initialized) return
        initialized = true
        aboveView.getUpTab()
        // A fresh CartSiftBean is set before refresh, because refreshEmptyState later reads
        // listView.siftBean with !!.
        listView.siftBean = CartSiftBean()
        listView.refresh()
        CommonApi.buildCouponPlaceTipsApi().submit(CouponPlaceTipsCallback(this))
        topView.checkView.loadHomePage()
    }

    /**
     * Shows the empty view only when g_2.B(items) holds, the first sift entry is clicked or g_2.B
     * holds for the sift list, the keyword is empty and the user is not a salesman. Every other
     * case shows the cart layout instead.
     */
    fun refreshEmptyState(items: List<*>?) {
        if (g_2.B(items)) {
            val siftNull = g_2.B(aboveView.siftList)
            // The || short-circuits, so siftList[0] is read only when g_2.B(aboveView.siftList) is
            // false.
            val defaultSelected = siftNull || (aboveView.siftList[0] as CartSiftBean).isClick

            if (defaultSelected && TextUtils.isEmpty(listView.siftBean!!.keyword) && !AppUtils.isSalesman()) {
                cartLayout.visibility = View.GONE
                emptyView.setVis(true)
            } else {
                cartLayout.visibility = View.VISIBLE
                emptyView.setVis(false)
            }
        } else {
            cartLayout.visibility = View.VISIBLE
            emptyView.setVis(false)
        }
        // A new CartViewChangeListener is set on every call, replacing the earlier one.
        emptyView.setOnViewChangeListener(CartViewChangeListener(this))
    }

    final override fun initListener() {
        super.initListener()
        listView.adapter.setOnItemChildClickListener(CartItemChildClickListener(this))
        topView.setOnViewChangeListener(CartCallbackHandler(this))
        aboveView.setOnViewChangeListener(CartSiftCallback(this))
        couponDetailView.setOnClickListener(ClickDispatcher(this, 7))
        discountDetailView.setOnClickListener(CouponAmountClickListener(this))
    }

    final override fun initView() {
        super.initView()
        discountPriceLayout = findViewById(R.id.tv_yh_price_lyout) as LinearLayout
        couponPriceLayout = findViewById(R.id.ll_yh_lyout) as LinearLayout
        noCouponPriceText = findViewById(R.id.tv_no_couprice) as TextView
        couponPriceText = findViewById(R.id.tv_couprice) as TextView
        couponDetailView = findViewById(R.id.ll_yh_cd) as TextView
        discountText = findViewById(R.id.tv_yh_text) as TextView
        findViewById<View>(R.id.tv_yh_price)
        discountDetailView = findViewById(R.id.ll_yh_mx) as TextView
        topView = findViewById(R.id.view_cart_top) as CartTopView
        aboveView = findViewById(R.id.view_cart_above) as CartAboveView
        cartLayout = findViewById(R.id.cart_lyout) as LinearLayout
        emptyView = findViewById(R.id.cart_emp_view) as CartEmpView
        checkAllImage = findViewById(R.id.check_all_img) as ImageView
        listView = findViewById(R.id.cart_list_view) as CartListView
        // The list view gets a back reference to this fragment. CartListTool.cartListView is one
        // shared field, so a CartFragment created later overwrites it with its own list.
        listView.fragment = this
        CartListTool.cartListView = listView
        editLayout = findViewById(R.id.ll_edit) as LinearLayout
        priceText = findViewById(R.id.tv_price) as TextView

        if (type == 0) topView.backButton.visibility = View.GONE else topView.backButton.visibility = View.VISIBLE
        topView.setBjView(editLayout)

        // Each of these ids is routed to onClick below.
        setOnClick(
            R.id.tv_btn_clear, R.id.tv_btn_addcollect, R.id.tv_btn_dell,
            R.id.check_all, R.id.tv_btn_submit
        )
    }

    final override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Stops with a toast when g_2.B holds for the invalid goods; otherwise hides the top
            // view's backgroundView and opens a confirm dialog answered by
            // ClearCartDialogListener.
            R.id.tv_btn_clear -> {
                if (g_2.B(CartListTool.getInvalidGoods())) {
                    CmToast.showLong(context, "无失效产品")
                    return
                }
                topView.backgroundView?.visibility = View.GONE
                DialogUI.createHint(activity, "温馨提示", "是否确定清除无效商品", "取消", "确定", ClearCartDialogListener())
            }
            R.id.tv_btn_addcollect -> {
                if (g_2.B(CartListTool.getSelectedGoods())) {
                    CmToast.showLong(context, "还未选择产品")
                    return
                }
                topView.backgroundView?.visibility = View.GONE
                // Collects the cartGoodsId of each selected goods; an empty result is caught again
                // below with a toast on the app context, before any request.
                val ids = ArrayList<Int>()
                for (i in CartListTool.getSelectedGoods().indices) {
                    ids.add(CartListTool.getSelectedGoods()[i].cartGoodsId)
                }
                if (ids.size <= 0) {
                    CmToast.showLong(MyApp.appContext, "暂无选择商品")
                    return
                }
                CommonApi.buildGoodsCollectApi(1, 1, ids, null).submit(GoodsCollectCallback())
            }
            R.id.tv_btn_dell -> {
                if (g_2.B(CartListTool.getSelectedGoods())) {
                    CmToast.showLong(context, "还未选择产品")
                    return
                }
                topView.backgroundView?.visibility = View.GONE
                DialogUI.createHint(activity, "温馨提示", "是否确定删除这些商品", "取消", "确定", ChoiceGoodsDialogListener())
            }
            // Sets one selection value on every goods and every bundle item together. It is 0 with
            // the unchecked icon when isAllSelected returns true, and 1 with the checked icon
            // otherwise.
            R.id.check_all -> {
                val goods = CartListTool.getGoods()
                val items = CartListTool.getBundleItems()
                // Returns only when g_2.B holds for both the goods and the bundle items.
                if (g_2.B(goods) && g_2.B(items)) return
                if (CartListTool.isAllSelected()) {
                    for (i in goods.indices) goods[i].selection = 0
                    for (i in items.indices) items[i].selection = 0
                    checkAllImage.setImageResource(R.drawable.icon_checkbox_regist_un)
                } else {
                    for (i in goods.indices) goods[i].selection = 1
                    for (i in items.indices) items[i].selection = 1
                    checkAllImage.setImageResource(R.drawable.icon_checkbox_regist_h)
                }
                // Once the flags change, the list is redrawn, the price from calculatePrice is
                // formatted into priceText, and the checked goods go to updateSelection.
                listView.adapter.notifyDataSetChanged()
                val price = CartListTool.calculatePrice()
                priceText.text = PriceFormatter.format(price.price)
                CartListTool.updateSelection(CartListTool.getCheckGoods())
            }
            R.id.tv_btn_submit -> {
                if (g_2.B(CartListTool.getSelectedGoods())) {
                    CmToast.showLong(context, "还未选择产品")
                    return
                }
                // Each gift group with must_buy 1 needs a chosen gift. For discount_type 0 it is
                // enough that g_2.B(bean.gift) is false; any other type needs a gift with select
                // 1. Example: a must_buy group of type 2 whose gifts all have select 0 sets
                // giftMissingTip from its name, and the loop stops at that first failing group.
                var giftMissingTip: String? = null
                val zhmzBeans = CartListTool.getCouponGifts()
                if (!g_2.B(zhmzBeans)) {
                    for (bean in zhmzBeans as ArrayList<CartZhmzBean>) {
                        if (bean.must_buy == 1) {
                            val hasSelected = if (bean.discount_type == 0) {
                                !g_2.B(bean.gift)
                            } else {
                                !g_2.B(bean.gift) && bean.gift.any { it.select == 1 }
                            }
                            if (!hasSelected) {
                                giftMissingTip = "请选择${bean.name}"
                                break
                            }
                        }
                    }
                }
                // A missing gift blocks submission with a toast. Otherwise an empty tipText
                // submits at once, and a non-empty one opens a dialog answered by
                // CouponDialogListener.
                if (giftMissingTip != null) {
                    CmToast.showLong(context, giftMissingTip)
                } else if (TextUtils.isEmpty(tipText)) {
                    submitOrder()
                } else {
                    DialogUI.createHint(
                        activity,
                        "温馨提示",
                        kotlin.collections.unsigned.a_2.i(tipText, "", StringBuilder()),
                        "直接结算",
                        "前往领取",
                        CouponDialogListener(this)
                    )
                }
            }
        }
    }

    /**
     * Wraps each selected goods in ChoiceGoods, then gathers every gift with select 1 across all
     * gift groups into GiftPost entries. Both lists go to buildSubmitApi, and SubmitOrderCallback
     * receives the goods list.
     */
    fun submitOrder() {
        val checkGoods = ArrayList<ChoiceGoods>()
        for (i in CartListTool.getSelectedGoods().indices) {
            checkGoods.add(ChoiceGoods(CartListTool.getSelectedGoods()[i] as CartGoods))
        }
        // This check comes before showLoadingView, so returning here never leaves a loading view
        // showing.
        if (checkGoods.size <= 0) {
            CmToast.showLong(context, "暂无选择商品")
            return
        }
        showLoadingView()
        val giftPosts = ArrayList<GiftPost>()
        val zhmzBeans = CartListTool.getCouponGifts()
        if (!g_2.B(zhmzBeans)) {
            for (bean in zhmzBeans as ArrayList<CartZhmzBean>) {
                for (gift in bean.gift) {
                    if (gift.select == 1) {
                        // For discount_type 3 the gift's num is multiplied by check_number, and a
                        // check_number of 0 or below counts as 1. Example: num 2 with check_number
                        // 3 posts 6; num 2 with check_number 0 posts 2.
                        var count = gift.num
                        if (bean.discount_type == 3) {
                            val checkNum = gift.check_number
                            count *= if (checkNum > 0) checkNum else 1
                        }
                        giftPosts.add(GiftPost(gift.id, gift.gift_id, count))
                    }
                }
            }
        }
        CommonApi.buildSubmitApi(checkGoods, -1, -1, giftPosts, ArrayList(), null)
            .submit(SubmitOrderCallback(this, checkGoods))
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): CartFragment {
            val args = Bundle()
            val fragment = CartFragment()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
