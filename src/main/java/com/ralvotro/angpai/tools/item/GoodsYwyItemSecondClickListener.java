/*
 * Debounced second click target of a GoodsYwyItemView. It sends code 102, not the 101 used by
 * GoodsYwyItemClickListener, together with the view's goods.
 */
package com.ralvotro.angpai.tools.item;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

public final class GoodsYwyItemSecondClickListener extends SingleClickListener{
    public final GoodsYwyItemView       view;

    public GoodsYwyItemSecondClickListener(GoodsYwyItemView view) {
        this.view  = view;
    }
    @Override
    public final void onNoDoubleClick(View view) {
        this.view.getListener().onCallback(102,this.view.goods);
    }
}
