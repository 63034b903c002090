/*
 * Routes child clicks on a goods row to GoodsItemGo. It passes the adapter of the activity's
 * listView rather than the adapter argument, with null as the last argument. The activity must
 * therefore have its listView set before a click arrives.
 */
package com.ralvotro.angpai.main.page_home.goods_list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class GoodsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final GoodsListActivity activity;

    public GoodsItemChildClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemGo.onItemChildClick(activity, activity.listView.getAdapter(), view, position, null);
    }

}
