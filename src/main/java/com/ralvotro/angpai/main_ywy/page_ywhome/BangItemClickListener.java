/*
 * Item-click handler for the home ranking list. It looks up the tapped entry in the fragment's
 * list adapter and opens a detail popup only for ranking rows, leaving title rows without a
 * reaction.
 */
package com.ralvotro.angpai.main_ywy.page_ywhome;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.ywy.YwyHomeBangBean;
import com.ralvotro.angpai.main_ywy.page_ywhome.pop.YwyBangListPop;

public final class BangItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final YwyHomeFragment fragment;

    public BangItemClickListener(YwyHomeFragment ywyHomeFragment) {
        this.fragment = ywyHomeFragment;
    }

    // Shows the detail popup for ranking entries (not for title rows)
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        YwyHomeFragment ywyHomeFragment = this.fragment;
        // The position is used directly as an index into the adapter's data list.
        YwyHomeBangBean ywyHomeBangBean = (YwyHomeBangBean) ywyHomeFragment.bangListView.getAdapter().getData().get(i);
        // Type 2 is the item layout the list registers for ranking rows; type 1 title rows fall
        // through and do nothing.
        if (ywyHomeBangBean.itemType == 2) {
            new YwyBangListPop(ywyHomeFragment.getContext(), 2, new Object[]{ywyHomeBangBean}).show();
        }
    }
}
