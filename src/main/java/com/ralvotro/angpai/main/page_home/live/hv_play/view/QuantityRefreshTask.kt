/*
 * Polls stock for the goods shown in a PlayShopListView and updates their buy status. Every run
 * posts shopListView.refreshTask again after 10000 ms, whether the list was empty, the request
 * succeeded or it failed. The repost always goes through shopListView.quantityHandler, so the view
 * stops the loop by nulling that handler.
 */
package com.ralvotro.angpai.main.page_home.live.hv_play.view

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.base.dao.CommonApi
import com.ralvotro.angpai.bean.base.ResponseData
import com.ralvotro.angpai.bean.live_bean.LiveGoods
import com.ralvotro.angpai.bean.live_bean.VGoodsQuant

// 定时任务类，用来每隔10秒更新商品库存信息
class QuantityRefreshTask(val shopListView: PlayShopListView) : Runnable {
    override fun run() {
        // An empty list sends no request and checks again 10000 ms later.
        if (shopListView.adapter.data.isNullOrEmpty()){
            shopListView.quantityHandler?.postDelayed(shopListView.refreshTask,10000)
            return
        }
        // Rows are updated in place and resubmitted below.
        val list = shopListView.adapter.data as List<LiveGoods>
        val ids =ArrayList<Int>()
        for (i in list.indices) {
            ids.add(list[i].goods_id)
        }
        CommonApi.getgoodsquantitylist(shopListView.liveId,ids)
            .submit(object : RequestBack<ResponseData<List<VGoodsQuant>>>() {
                override fun onStart() {
                }
                override fun onSuccess(response: ResponseData<List<VGoodsQuant>>?) {
                    val data = response!!.getContent()
                    if (data != null) {
                        for(a in data.indices){
                            // Replies pair with rows by position, and a mismatched goodsId leaves
                            // that row untouched.
                            if (list[a].goods_id == data[a].goodsId) {
                                list[a].quantity = data[a].quantity
                                // Below maximum gives status 2. Otherwise buy 1 gives 0, buy 0
                                // gives 1, and any other buy value keeps the old status. For
                                // example, quantity 5, maximum 5 and buy 0 set status 1.
                                if(list[a].quantity < list[a].maximum){
                                    list[a].cartBasketStatus = 2
                                }else{
                                    if(data[a].buy == 1)
                                        list[a].cartBasketStatus = 0
                                    if(data[a].buy == 0)
                                        list[a].cartBasketStatus = 1
                                }
                            }
                        }
                    }
                    shopListView.simpleRequestData(list,0,0)
                    shopListView.quantityHandler?.postDelayed(shopListView.refreshTask,10000)
                }
                override fun onFailed(error: ERR?) {
                    shopListView.quantityHandler?.postDelayed(shopListView.refreshTask,10000)
                }
            })
    }
}
