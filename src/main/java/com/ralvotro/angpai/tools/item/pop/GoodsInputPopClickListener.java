/*
 * Step buttons for a GoodsInputPop. Type 0 calls GoodsInputPop.adjustNumber with false, and any
 * other type calls it with true. As a plain OnClickListener, every click adjusts, with no
 * debounce.
 */
package com.ralvotro.angpai.tools.item.pop;

import android.view.View;

public final class GoodsInputPopClickListener implements View.OnClickListener {
    public final GoodsInputPop      pop;
    public final int                type;
    public GoodsInputPopClickListener(GoodsInputPop pop,int type) {
        this.type  = type;
        this.pop   = pop;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 0:
                GoodsInputPop.adjustNumber(this.pop,false);
                break;
            default:
                GoodsInputPop.adjustNumber(this.pop,true);
                break;
        }
    }
}
