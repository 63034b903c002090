/*
 * Switches the selected top tab of HomeCommodityView and shows that tab's goods in the bottom
 * adapter. It writes the isCheck flags, selectedIndex and bottomItems, which the other commodity
 * handlers read.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;

public final class HomeCommodityTabClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeCommodityView view;

    public HomeCommodityTabClickListener(HomeCommodityView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        // Tapping the tab that is already checked returns at once, so nothing reloads.
        if (view.topItems.get(position).isCheck) {
            return;
        }
        // Clearing every flag first leaves one tab checked, e.g. after tapping 2 only topItems[2]
        // is true.
        for (HomeBanner topItem : view.topItems) {
            topItem.isCheck = false;
        }
        view.selectedIndex = position;
        view.topItems.get(position).isCheck = true;
        // bottomItems is the tab's own list object, and HomeViewClickHandler case 3 reads
        // selectedIndex to pick the banner it opens.
        view.bottomItems = view.topItems.get(view.selectedIndex).list;
        view.topAdapter.notifyDataSetChanged();
        view.bottomAdapter.setNewData(view.bottomItems);
    }
}
