/*
 * Forwards every view-change callback to the goods fragment's loadGoodsDetail, whatever its type
 * and args.
 */
package com.ralvotro.angpai.module.goods.fragment;

import com.ralvotro.angpai.base.OnAppListener;

public final class GoodsRefreshListener implements OnAppListener.OnViewChangeListener {
    public final GoodFragment fragment;

    public GoodsRefreshListener(GoodFragment goodFragment) {
        this.fragment = goodFragment;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        this.fragment.loadGoodsDetail();
    }
}
