/*
 * Handles taps on child views in a HomeTuijView list: it reads the tapped row and, only for rows
 * of item type 2, passes that row's Goods to GoodsItemGo.handleChildClick.
 */
package com.ralvotro.angpai.main.page_home.home.view.tuij_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.HomeButListBase;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class TuijItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	public final HomeTuijView homeTuijView;

	public TuijItemChildClickListener(HomeTuijView homeTuijView) {
		this.homeTuijView = homeTuijView;
	}

	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// 获取 ...view 的适配器 参数 ： getData().get(position)  获取点击商品里面的所有参数
		HomeButListBase homeButListBase = (HomeButListBase) homeTuijView.adapter.getData().get(position);

		if (homeButListBase.itemType == 2) {
			Goods model = homeButListBase.goodsList;
			GoodsItemGo.handleChildClick(homeTuijView.getContext(), homeTuijView.adapter, view, model, position, null);
		}
	}
}
