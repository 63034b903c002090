/*
 * Child-click handler for a GoodsTuijView's list. It ignores the adapter argument and instead
 * passes the view's own context and adapter, the clicked child and its position to
 * GoodsItemGo.onItemChildClick, with null as the last argument.
 */
package com.ralvotro.angpai.tools.item;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GoodsTuijItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsTuijView view;

    public GoodsTuijItemClickListener(GoodsTuijView view) {
        this.view = view;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Context context = this.view.getContext();
        BaseQuickAdapter tuijAdapter = this.view.getAdapter();
        GoodsItemGo.onItemChildClick(context,tuijAdapter,view,position,null);
    }
}
