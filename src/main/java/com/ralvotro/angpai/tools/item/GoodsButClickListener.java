/*
 * Debounced click handler that opens goods details. SingleClickListener calls onNoDoubleClick,
 * which passes the stored GoodsButView and GoodsInfoMsg to GoodsButView.showDetail. The type value
 * is kept, but every switch branch, default included, makes that same call.
 */
package com.ralvotro.angpai.tools.item;

import android.view.View;

import com.ralvotro.angpai.bean.goods.GoodsInfoMsg;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class GoodsButClickListener extends SingleClickListener{
    public final int                            type;
    public final GoodsButView                   view;
    public final GoodsInfoMsg                   msg;

    public GoodsButClickListener(GoodsButView view,
                                 GoodsInfoMsg msg,
                                 int type) {
        this.type  = type;
        this.view  = view;
        this.msg   = msg;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // The View argument of the click is not used; the GoodsButView given at construction is
        // passed instead.
        switch (type){
            case 0:
                GoodsButView.showDetail(this.view,msg);
                break;
            case 1:
                GoodsButView.showDetail(this.view,msg);
                break;
            case 2:
                GoodsButView.showDetail(this.view,msg);
                break;
            case 3:
                GoodsButView.showDetail(this.view,msg);
                break;
            default:
                GoodsButView.showDetail(this.view,msg);
                break;
        }
    }
}
