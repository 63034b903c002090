/*
 * Opens the detail page of a tapped recommended goods item.
 */
package com.ralvotro.angpai.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

/**
 * 可能喜欢的内容点击
 *
 */
public final class GDelTuijGoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GDelTuijGoodsView tuijView;

    public GDelTuijGoodsItemClickListener(GDelTuijGoodsView tuijView) {
        this.tuijView = tuijView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes tuijView.dataList, so both must hold the same items in the
        // same order. An id of 0 shows a not-found toast instead of opening the detail page.
        if (((Goods) tuijView.dataList.get(position)).getId() == 0) {
            CmToast.showLong(tuijView.getContext(), "未查询到商品信息");
        } else {
            GoodsDetailActivity.start(tuijView.getContext(), ((Goods) tuijView.dataList.get(position)).getId());
        }


    }
}
