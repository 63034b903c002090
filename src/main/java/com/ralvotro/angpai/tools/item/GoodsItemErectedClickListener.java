/*
 * Debounced click on a GoodsItemErectedView: it sends code 101 and the view's goods to the
 * listener returned by the view's getListener.
 */
package com.ralvotro.angpai.tools.item;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;

public final class GoodsItemErectedClickListener extends SingleClickListener{
    public final GoodsItemErectedView         view;

    public GoodsItemErectedClickListener(GoodsItemErectedView view) {
        this.view  = view;
    }
    @Override
    public final void onNoDoubleClick(View view) {
        this.view.getListener().onCallback(101,this.view.goods);
    }
}
