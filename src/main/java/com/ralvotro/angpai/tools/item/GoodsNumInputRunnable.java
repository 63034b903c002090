/*
 * Runnable that adjusts a GoodsNumInputView's layout when run. Type 0 applies margins of -15, type
 * 1 applies margins of 0, and any other type calls fillWidths.
 */
package com.ralvotro.angpai.tools.item;

public final class GoodsNumInputRunnable implements Runnable{
    public final int                 type;
    public final GoodsNumInputView  view;

    public GoodsNumInputRunnable(GoodsNumInputView view,int type) {
        this.type  = type;
        this.view  = view;
    }
    @Override
    public final void run() {
        switch (this.type){
            case 0:
                this.view.applyMargins(-15);
                break;
            case 1:
                this.view.applyMargins(0);
                break;
            default:
                this.view.fillWidths();
                break;
        }


    }
}
