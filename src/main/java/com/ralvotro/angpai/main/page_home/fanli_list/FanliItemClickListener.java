/*
 * Forwards child-view clicks in the rebate list screen to GoodsItemGo with the activity's list
 * adapter and a null last argument. This is the same routing that CoudanItemClickListener uses for
 * the search screen.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class FanliItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final FanliListActivity activity;

    public FanliItemClickListener(FanliListActivity act) {
        activity = act;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemGo.onItemChildClick(activity, activity.listView.getAdapter(), view, position, null);
    }
}
