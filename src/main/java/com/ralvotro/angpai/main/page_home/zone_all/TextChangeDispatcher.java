/*
 * Handles the child views of each ZPtListBean row in a group-buy goods list. The minus and plus
 * buttons step num by one, and both they and the input popup's result go through
 * ZonePtItemFragment.clampPurchaseNum before the row is redrawn. The confirm button shows the
 * loading view and submits a join-group request with the row's id and num.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.home_bean.zone.ZPtListBean;
import com.ralvotro.angpai.main.page_home.zone_all.pop.XInputNumPop;

/**
 * Child taps of a group-buy goods row: minus and plus change the quantity by one within the
 * row's minimum and maximum, the quantity opens the input popup, and 参团 joins the group.
 */
public final class TextChangeDispatcher implements BaseQuickAdapter.OnItemChildClickListener {
    public final ZonePtItemFragment fragment;

    public TextChangeDispatcher(ZonePtItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ZPtListBean item = (ZPtListBean) adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.re_zpt_remove) {
            item.num = item.num - 1;
        } else if (id == R.id.re_zpt_add) {
            item.num = item.num + 1;
        } else if (id == R.id.re_zpt_edt) {
            XInputNumPop pop = new XInputNumPop(fragment.getContext(), item.num, 1);
            pop.setOnViewChangeListener((what, data) -> {
                // The popup returns text that must parse as a number, and an unparsable value
                // throws before clamping.
                item.num = Double.parseDouble((String) data[0]);
                ZonePtItemFragment.clampPurchaseNum(item);
                adapter.notifyItemChanged(position);
            });
            pop.show();
            // Returns early because the row is refreshed in the popup callback, not now.
            return;
        } else if (id == R.id.re_zpt_ok) {
            fragment.showLoadingView();
            CommonApi.buildJoinGroup(item.id, item.num).submit(new ZonePtItemFragment$3(fragment));
            return;
        } else {
            return;
        }
        // Only the minus and plus branches reach this clamp and redraw.
        ZonePtItemFragment.clampPurchaseNum(item);
        adapter.notifyItemChanged(position);
    }
}
