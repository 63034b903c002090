/*
 * Opens MeansActivity with 5 for any tapped red-packet item, ignoring the position. This is the
 * same target as GdelActionClickListener's default branch.
 */
package com.ralvotro.angpai.module.goods.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.module.means.MeansActivity;

/**
 * 红包点击
 *
 */
public final class GdelHongbaoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final GdelHongbaoView hongbaoView;

    public GdelHongbaoItemClickListener(GdelHongbaoView hongbaoView) {
        this.hongbaoView = hongbaoView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MeansActivity.start(hongbaoView.getContext(), 5);
    }
}
