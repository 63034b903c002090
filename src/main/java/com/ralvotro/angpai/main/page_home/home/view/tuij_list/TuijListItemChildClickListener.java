/*
 * Forwards child-view taps in TuijListActivity's list to GoodsItemGo.handleChildClick, with the
 * activity as context plus the tapped Goods, view and position.
 */
package com.ralvotro.angpai.main.page_home.home.view.tuij_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class TuijListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	public final TuijListActivity activity;

	public TuijListItemChildClickListener(TuijListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Every row is cast straight to Goods, with no item-type check.
		Goods model = (Goods) activity.listView.getAdapter().getData().get(position);
		GoodsItemGo.handleChildClick(activity, activity.listView.getAdapter(), view, model, position, null);
	}
}
