/*
 * Lists the goods of one live room and keeps their stock figures current while the view is on
 * screen. setIds stores the room id, and httpRequestData fetches the full goods list for that id.
 * refreshGoodsQuantity, or a QuantityRefreshTask posted on quantityHandler, re-queries stock for
 * the shown goods and resubmits the same objects to the adapter. Window visibility and detach
 * start and stop that polling by creating or dropping the handler and the task together.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.LiveGoods
import com.ralvotro.angpai.bean.live_bean.VGoodsQuant

import app.adapter2.MultiTypeAdapter
import live.session.LiveSessionManager

class PlayShopListView: BaseLitsViewGroup {

    var liveId = 0
    /**
     * The task reposts itself through refreshTask and quantityHandler on this view, so nulling
     * both ends the loop.
     */
    var refreshTask: QuantityRefreshTask? = null
    var quantityHandler: Handler? = null
    var goodsList: List<LiveGoods>? = null

    fun getList(): List<LiveGoods> {
        return goodsList ?: ArrayList()
    }

    // 刷新商品库存信息
    fun refreshGoodsQuantity() {
        if (adapter.data.isNullOrEmpty()){
            return
        }
        // Adapter rows are treated as LiveGoods, and their stock fields are changed on these same
        // objects.
        val list = adapter.data as List<LiveGoods>
        val ids =ArrayList<Int>()
        for (element in list.indices) {
            ids.add(list[element].goods_id)
        }
        CommonApi.getgoodsquantitylist(liveId,ids)
            .submit(object : RequestBack<ResponseData<List<VGoodsQuant>>>() {
                override fun onStart() {
                }
                // This is a one-off update that does not reschedule, and it only ever sets status
                // 2.
                override fun onSuccess(response: ResponseData<List<VGoodsQuant>>?) {
                    val data = response!!.getContent()
                    if (data != null) {
                        for(a in data.indices){
                            // Replies pair with rows by position, so a row whose goods_id differs
                            // at that index is skipped. For example, quantity 3 with maximum 5
                            // gives status 2.
                            if (list[a].goods_id == data[a].goodsId) {
                                list[a].quantity = data[a].quantity
                                if (list[a].quantity < list[a].maximum) {
                                    list[a].cartBasketStatus = 2
                                }
                            }
                        }
                    }
                    simpleRequestData(list, 0, 0)
                }
                override fun onFailed(error: ERR?) {}
            })
    }

    /**
     * Requests the whole list for liveId each time and ignores failures. On success, the goods
     * count goes to playState and the list goes to both the adapter and the listener.
     */
    override fun httpRequestData(pager: Int) {
        CommonApi.getgoodslist(liveId,"")
            .submit(object : RequestBack<ResponseData<List<LiveGoods>>>() {
                override fun onStart() {
                }
                override fun onSuccess(response: ResponseData<List<LiveGoods>>?) {
                    goodsList = response!!.getContent()
                    LiveSessionManager.getInstance().playState = response.getContent().size
                    simpleRequestData(response.getContent(), 0, 0)
                    listener.onCallback(112, response.getContent())
                }
                override fun onFailed(error: ERR?) {}
            })
    }

    /**
     * Dropping the handler here ends the polling chain, since the task only reposts through
     * quantityHandler.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        quantityHandler?.apply {
            removeCallbacks(refreshTask)
            removeCallbacksAndMessages(null)
            refreshTask = null
            quantityHandler = null
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE){
           // Any earlier handler is torn down first, so quantityHandler is null afterwards and
           // exactly one fresh chain starts below.
           quantityHandler?.apply {
               removeCallbacks(refreshTask)
               removeCallbacksAndMessages(null)
               refreshTask = null
               quantityHandler = null
           }
            if (quantityHandler == null) {
                // Handler() binds to the calling thread's Looper, which is the UI thread for view
                // callbacks. The first stock poll runs 350 ms later.
                quantityHandler = Handler()
                refreshTask = QuantityRefreshTask(this)
                quantityHandler!!.postDelayed(refreshTask,350)
            }
        }else{
            quantityHandler?.apply {
                removeCallbacks(refreshTask)
                removeCallbacksAndMessages(null)
                refreshTask = null
                quantityHandler = null
            }
        }
    }

    override fun setAdapter(): BaseQuickAdapter<*, *> {
        return MultiTypeAdapter(R.layout.re_play_shop_list,27, ArrayList<Any>())
    }

    override fun isRefresh(): Boolean {
        return true
    }

    override fun setLoading_bg(): Int {
        return context.getColor(R.color.transparent)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Stores the room id, then calls refreshLoading.
     */
    fun setIds(ids: Int) {
        this.liveId = ids
        refreshLoading()
    }
}
