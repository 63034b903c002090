/*
 * Plus and minus buttons of a GoodsNumInputView. Type 0 calls stepNumber(false) and any other type
 * calls stepNumber(true). Nothing happens while the view's addBean is null. As a plain
 * OnClickListener, every tap steps, with no debounce.
 */
package com.ralvotro.angpai.tools.item;

import android.view.View;

public final class GoodsNumInputClickListener implements View.OnClickListener {

    public final GoodsNumInputView  view;
    public final int                type;

    public GoodsNumInputClickListener(GoodsNumInputView view,int type) {
        this.view  = view;
        this.type  = type;

    }

    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 0:
                if (null != this.view.addBean){
                    this.view.stepNumber(false);
                }
                break;
            default:
                if (null != this.view.addBean){
                    this.view.stepNumber(true);
                }
                break;
        }

    }
}
