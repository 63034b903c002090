/*
 * Selects a week tab in HomeWeekView and loads that tab's goods into the goods adapter, keeping
 * goodsList in step for HomeWeekGoodsClickListener.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HomeWeekTabClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeWeekView view;

    public HomeWeekTabClickListener(HomeWeekView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // Every isClick is cleared first so only the tapped title stays marked, e.g. tapping 1
        // leaves only titleList[1] true.
        for (int i = 0; i < view.titleList.size(); i++) {
            view.titleList.get(i).isClick = false;
        }
        view.titleList.get(position).isClick = true;
        view.titleAdapter.notifyDataSetChanged();
        // goodsList now points at the tab's own list, the same object given to setNewData.
        view.goodsList = view.titleList.get(position).list;
        view.goodsAdapter.setNewData(view.goodsList);
    }

}
