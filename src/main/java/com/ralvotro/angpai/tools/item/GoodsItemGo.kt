/*
 * Routes taps on goods list rows to add-to-cart, product-detail and quantity-entry actions.
 * onItemChildClick checks the position and hands the row's Goods to handleChildClick, which
 * dispatches on the tapped view's id: add buttons go to handleAddClick, row layouts open the
 * detail page, and the quantity field opens a GoodsInputPop. handleAddClick either submits the
 * row's inline quantity through addToCart or opens a GoodsAddPop through showAddPop. Group-buy and
 * seckill goods are diverted to their activity pages first by openSpecialGoods. updateCartCount
 * adds an amount to a row's cart count, redraws that row, broadcasts a cart-count event and passes
 * the amount on with code 100.
 */
package com.ralvotro.angpai.tools.item

import android.content.Context
import android.content.Intent
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.ui.other.CmToast
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.event.EventCode
import com.ralvotro.angpai.base.xxbase.event.MyEvent
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.zone.ZoneTitleBean
import com.ralvotro.angpai.main.page_cart.cart_emp.ForwardingViewChangeListener
import com.ralvotro.angpai.main.page_cart.cart_view.ViewChangeDispatcher
import com.ralvotro.angpai.main.page_home.zone_all.ZoneApartActivity
import com.ralvotro.angpai.module.activits.SeckillActivity
import com.ralvotro.angpai.module.goods.GoodsDetailActivity
import com.ralvotro.angpai.tools.item.pop.GoodsAddPop
import com.ralvotro.angpai.tools.item.pop.GoodsInputPop
import toast.ToastUtils
import app.util2.AppUtils
import kotlin.jvm.internal.t_2

/**
 * 目的：商品操作统一跳转管理
 */
object GoodsItemGo {

    /**
     * 目的：执行添加购物车，用户在商品列表中点击加入购物车时调用。
     * 内部完成参数校验（库存为0、数量为0、非数字）并调用 CommonApi.buildAddCartApi 提交请求。
     * 外调：CommonApi.buildAddCartApi, CmToast
     *
     * @param context 上下文
     * @param addView GoodsNumInputView 数量输入视图
     * @param onViewChangeListener 回调监听器，交给请求回调使用
     */
    @JvmStatic
    fun addToCart(
        context: Context,
        addView: GoodsNumInputView,
        onViewChangeListener: OnAppListener.OnViewChangeListener?
    ) {
        val addBean = addView.getAddBean()
        // The checks run in this order: stock, then parsing, then positivity. Each failure shows a
        // toast and returns before any request is built. A stock of exactly 0.0 stops here with
        // "no stock".
        if (addBean.quantity == 0.0) {
            CmToast.showLong(context, "暂无库存")
            return
        }

        var number = 0.0
        try {
            // Text that does not parse makes getNowNumber throw, and the catch turns that into a
            // toast instead of a crash.
            number = addView.getNowNumber()
        } catch (e: Exception) {
            CmToast.showLong(context, "请输入正确的购买数量")
            return
        }

        // For example, an entry of 0 or -2 stops here, while 1.5 goes on to the request.
        if (number <= 0) {
            CmToast.showLong(context, "购买数量不能为0")
            return
        }

        // The checked number is what gets sent. AddCartCallback receives the same number, the
        // context and the listener.
        CommonApi.buildAddCartApi(addBean.id, number, addBean.cartBasketType)
            .submit(AddCartCallback(onViewChangeListener, number, context))
    }

    /**
     * 目的：显示商品加入购物车的弹窗
     * 若商品属于秒杀或拼团类型，则直接跳转对应活动页而非弹窗；
     * 内部创建 GoodsAddPop 并通过 ViewChangeDispatcher 包装监听器，再显示弹窗。
     * 外调：GoodsAddPop, ViewChangeDispatcher
     *
     * @param context 上下文
     * @param addBean 商品
     * @param listener 监听器
     */
    @JvmStatic
    fun showAddPop(context: Context, addBean: Goods?, listener: OnAppListener.OnViewChangeListener?) {
        // addBean must be non-null, because openSpecialGoods dereferences it with !!. Group-buy
        // and seckill goods open their own pages and never reach the popup.
        if (openSpecialGoods(context, addBean)) return
        // Goods with a quantity of 0 or below return silently here, with no toast, unlike
        // handleAddClick.
        if (addBean!!.quantity <= 0) return
        // The popup gets type 1 and a PopAddBean built from the Goods, which adds the spec rows
        // the dialog lists.
        val pop = GoodsAddPop(context, 1, GoodsAddPop.buildPopBean(addBean))

        //转发回调
        pop.setOnViewChangeListener(ViewChangeDispatcher(listener, 6))

        pop.show()
    }

    /**
     * Adapts BaseQuickAdapter's child-click arguments to handleChildClick. For example, with 5
     * items, position 5 or -1 is ignored and position 2 passes adapter.data[2] cast to Goods. An
     * item that is not a Goods makes the cast throw, the catch logs it, and the tap does nothing.
     */
    @JvmStatic
    fun onItemChildClick(
        context: Context?,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int,
        forwardingViewChangeListener: ForwardingViewChangeListener?
    ) {
        try {
            if (adapter != null && position >= 0 && position < adapter.data.size) {
                handleChildClick(context,
                    adapter,
                    view,
                    adapter.data[position] as Goods?,
                    position,
                    forwardingViewChangeListener
                    )
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * 目的：适配器点击事件的统一入口,可复用于多种适配器类型
     * 根据点击 View 的 id 分发到不同操作，需要传入 Context、Adapter、View、Goods 实体和位置。
     * 点击添加按钮（cate_add / home_but_add / regmn_add_view / chr_add）时执行 handleAddClick；
     * 点击列表项（cate_lyout / home_but_lyout / regmn_lyout / chr_lyout）时跳转商品详情；
     * 点击数量输入框（adp_num）时弹出 GoodsInputPop 数字键盘。
     * 内部过滤被拦截、参数为空、未查询到商品等异常状态。
     * 外调：GoodsInputPop, GoodsNumInputCallback
     *
     * @param context 上下文
     * @param adapter BaseQuickAdapter
     * @param view 点击的 View
     * @param baseModel 商品
     * @param position 位置
     * @param forwardingViewChangeListener ForwardingViewChangeListener
     */
    @JvmStatic
    fun handleChildClick(
        context: Context?,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        baseModel: Goods?,
        position: Int,
        forwardingViewChangeListener: ForwardingViewChangeListener?
    ) {
        // Without a login the click leads to the login page; a null context ends at the null checks.
        if (context != null && AppUtils.redirectIfNotLoggedIn(context)) {
            return
        }
        // From here on all four references are non-null, and every branch below relies on that.
        if (context == null || adapter == null || view == null || baseModel == null) {
            return
        }
        try {
            val id = view.id
            // Each group of ids maps to one action. An id outside these groups falls through and
            // does nothing.
            when (id) {
                //添加商品
                R.id.cate_add, R.id.home_but_add, R.id.regmn_add_view, R.id.chr_add -> {
                    handleAddClick(context, adapter, baseModel, position, forwardingViewChangeListener)
                }
                //进入商品详情
                R.id.cate_lyout, R.id.home_but_lyout, R.id.regmn_lyout, R.id.chr_lyout -> {
                    // An id of 0 is treated as a missing product, so the tap shows a toast and
                    // stops.
                    if (baseModel.id == 0) {
                        return CmToast.showLong(context, "未查询到商品信息")
                    }
                    // Special goods take their activity route instead of the detail page.
                    if (openSpecialGoods(context, baseModel)) {
                        return
                    }
                    GoodsDetailActivity.start(context, baseModel.id)
                }

                // The quantity view is looked up by adapter position. If the row has no such view,
                // the result is null and the tap is ignored.
                R.id.adp_num -> {
                    //弹出数字键盘
                    val tagView = adapter.getViewByPosition(
                        position,
                        R.id.regmn_numpt_view
                    ) as GoodsNumInputView?
                    if (tagView != null) {
                        // The popup opens with type 2, the view's bean and its current number.
                        // GoodsNumInputCallback receives this row's view, adapter, position and
                        // goods.
                        val nowNumber = tagView.getNowNumber()
                        //输入弹窗
                        val pop = GoodsInputPop(
                            context,
                            2,
                            tagView.getAddBean(),
                            nowNumber
                        )
                        //处理数量更新的回调
                        pop.setOnViewChangeListener(
                            GoodsNumInputCallback(
                                tagView,
                                context,
                                adapter,
                                position,
                                baseModel,
                                forwardingViewChangeListener
                            )
                        )
                        pop.show()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception inside a branch is logged as a string and swallowed, so the tap just
            // ends.
            LogUtils.e("GoodsItemGo Error: $e")
        }
    }

    /**
     * 目的：处理商品添加按钮的统一入口
     * 普通商品且列表项中有数量输入视图时直接加入购物车，否则显示加入购物车弹窗。
     * 回调通过 GoodsCartPriceCallback 转发给 ForwardingViewChangeListener。
     * 外调：addToCart, showAddPop
     *
     * @param context 上下文
     * @param adapter BaseQuickAdapter
     * @param goodsBean Goods
     * @param position 位置
     * @param forwardingViewChangeListener ForwardingViewChangeListener
     */
    @JvmStatic
    fun handleAddClick(
        context: Context,
        adapter: BaseQuickAdapter<*, *>,
        goodsBean: Goods?,
        position: Int,
        forwardingViewChangeListener: ForwardingViewChangeListener?
    ) {
        // Special goods never reach the cart here; they open their activity page instead.
        if (openSpecialGoods(context, goodsBean)) {
            return
        }
        // Unlike showAddPop, an out-of-stock item shows a toast here.
        if (goodsBean!!.quantity <= 0) {
            ToastUtils.show("暂无库存")
            return
        }
        //列表项中的数量输入视图
        val tagView = adapter.getViewByPosition(
            position,
            R.id.regmn_numpt_view
        ) as GoodsNumInputView?
        if (tagView != null && goodsBean.ac_type == 0){
            //内联快捷加入购物车
            val addBean = tagView.getAddBean()
            // This inline path is taken only for goods with ac_type 0 whose row has a quantity
            // view. Every other case goes to the popup.
            if (addBean != null) {
                val nowNumber = tagView.parseNumber(tagView.numText.text.toString())
                // The result carries an amount and a label, and only the amount is compared with
                // the entered number.
                val input = t_2.k(addBean, nowNumber)
                val quantity = input.amount
                // If the two are equal, the entry is sent as it stands. Otherwise the view is set
                // to the result's amount, its label is toasted, and nothing is sent. For example,
                // entering 7 with a result amount of 5 makes the field show 5 and sends no
                // request.
                if (nowNumber == quantity) {
                    // 如果数量合法，尝试添加到购物车
                    addToCart(
                        context, tagView,
                        GoodsCartPriceCallback(adapter,position,
                            goodsBean, forwardingViewChangeListener, 0)
                    )
                }else{
                    // 如果数量不合法，自动修正为校验后的数量
                    tagView.applyNumber(quantity)
                    ToastUtils.show(input.label)
                }
            }
            // This return ends the inline path whether or not addBean was null.
            return
        }else{
            // GoodsCartPriceCallback gets 0 on the inline path and 1 on this popup path, with the
            // same adapter, position and goods.
            showAddPop(context,
                goodsBean,
                GoodsCartPriceCallback(adapter,
                    position,
                    goodsBean,
                    forwardingViewChangeListener, 1)
            )
        }
    }

    /**
     * The position is offset by headerLayoutCount because adapter.data indices exclude headers:
     * data position 2 with one header becomes item 3. The row is redrawn with false as its
     * payload, then the cart-count event is sent, then the callback (if any) gets code 100 with
     * the same amount. goods must be non-null.
     */
    @JvmStatic
    fun updateCartCount(
        adapter: BaseQuickAdapter<*, *>,
        position: Int,
        goods: Goods?,
        amount: Double,
        callback: ForwardingViewChangeListener?
    ) {
        goods!!.cartBasketCount = goods.cartBasketCount + amount
        //通知数据更新
        adapter.notifyItemChanged(
            position + adapter.headerLayoutCount,
            false
        )
        //购物车刷新
        MyEvent.sendEvent(EventCode.GET_CARTNUM)
        if (callback != null) {
            callback.onCallback(100, amount)
        }
    }

    /**
     * 拼团、秒杀商品直接跳转对应活动页，已跳转时返回 true
     */
    @JvmStatic
    fun openSpecialGoods(context: Context, goodsModel: Goods?): Boolean {
        // ac_type 1 opens the zone page with url groupZone and the goods name as keyword. ac_type
        // 2 opens SeckillActivity. Any other value returns false so the caller carries on.
        // goodsModel must be non-null.
        return when (goodsModel!!.ac_type) {
            1 -> { //拼团
                val bean = ZoneTitleBean()
                bean.url = "groupZone"
                bean.title = "拼团专区"
                bean.keyword = goodsModel.name

                ZoneApartActivity.start(context, bean)
                true
            }

            2 -> { //秒杀
                val intent = Intent(context, SeckillActivity::class.java)
                intent.putExtra("key", goodsModel.name)
                // goods_id is concatenated into a String, so the extra is stored as a String, not
                // a number.
                intent.putExtra("goodsId", "" + goodsModel.goods_id)
                context.startActivity(intent)
                true
            }

            else -> false
        }
    }
}
