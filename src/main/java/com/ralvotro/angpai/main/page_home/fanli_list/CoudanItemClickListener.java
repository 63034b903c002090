/*
 * Forwards child-view clicks in the rebate search list to GoodsItemGo. It passes the activity's
 * list adapter rather than the adapter argument, and null as the last argument.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class CoudanItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final FanliCoudanListActivity activity;

    public CoudanItemClickListener(FanliCoudanListActivity act) {
        activity = act;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemGo.onItemChildClick(activity, activity.listView.getAdapter(), view, position, null);
    }
}
