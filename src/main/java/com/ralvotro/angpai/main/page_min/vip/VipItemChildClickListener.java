/*
 * Forwards child-view taps in VipListActivity's list to GoodsItemGo.onItemChildClick, passing the
 * activity, the activity's list adapter, the tapped view and position, and null as the last
 * argument.
 */
package com.ralvotro.angpai.main.page_min.vip;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class VipItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VipListActivity activity;

    public VipItemChildClickListener(VipListActivity vipListActivity) {
        this.activity = vipListActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemGo.onItemChildClick(
                activity,
                activity.listView.getAdapter(),
                view, position, null);
    }
}
