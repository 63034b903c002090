/*
 * Forwards taps on child views inside goods rows to GoodsItemGo. It passes the fragment's context,
 * the goods list adapter, the tapped view and the position, with null for the last argument. Any
 * exception thrown there is logged and the tap is dropped.
 */
package com.ralvotro.angpai.main_ywy.page_shop;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

public final class GoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final YwyShopFragment fragment;

    public GoodsChildClickListener(YwyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            GoodsItemGo.onItemChildClick(fragment.getContext(), fragment.listView.getAdapter(), view, position, null);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
