/*
 * Receives the order's goods list, tags each item with the current order status and replaces the
 * goods fragment's list with it. It then sets goodsLoaded so OrderDetailActivity stops requesting
 * goods. A non-200 code or a failure only shows a toast and leaves goodsLoaded false, so the next
 * expand tap tries again.
 */
package com.ralvotro.angpai.module.order;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.OrderGoods;

import java.util.ArrayList;
import java.util.List;

class OrderDetailActivity$2 extends RequestBack<ResponseData<List<OrderGoods>>> {

    final OrderDetailActivity activity;
    public OrderDetailActivity$2(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<List<OrderGoods>> orderGoodsResponseData) {
        if (orderGoodsResponseData.getCode() == 200) {
            //添加订单状态
            for (int i = 0; i < orderGoodsResponseData.getContent().size(); i++) {
                // Every item gets the same status, taken from activity.order, the order last
                // passed to showOrder.
                orderGoodsResponseData.getContent().get(i).setOrderType(activity.order.getStatus());
            }

            List<OrderGoods> content = orderGoodsResponseData.getContent();
            ArrayList<OrderGoods> goodsList = new ArrayList<>();
            for (OrderGoods goods : content) {
                goodsList.add(goods);
            }
            // Clearing before adding makes a repeated response replace the goods rather than
            // duplicate them; notifyDataChanged then redraws the fragment.
            activity.orderGoodsFragment.dataList.clear();
            activity.orderGoodsFragment.dataList.addAll(goodsList);
            activity.orderGoodsFragment.notifyDataChanged();
            activity.goodsLoaded = true;
        } else {
            CmToast.showLong(activity, orderGoodsResponseData.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(activity, "商品数据加载失败，请检查网络是否通畅");
    }
}
