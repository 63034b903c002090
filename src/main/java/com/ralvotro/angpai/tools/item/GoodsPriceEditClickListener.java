/*
 * Switches a GoodsPriceView between its price display and its price editor. Type 0 hides
 * priceLayout, shows upPriceLayout and, when a price is set, fills the editor with it and raises
 * the soft keyboard. Any other type restores priceLayout, hides the editor and hides the keyboard
 * through KeyboardUtils.
 */
package com.ralvotro.angpai.tools.item;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.tools.SingleClickListener;
import keyboard.KeyboardUtils;

public final class GoodsPriceEditClickListener extends SingleClickListener{
    public final int                    type;
    public final GoodsPriceView         view;

    public GoodsPriceEditClickListener(GoodsPriceView view,int type) {
        this.type  = type;
        this.view  = view;
    }
    @Override
    public final void onNoDoubleClick(View view) {
        switch (this.type){
            case 0:
                this.view.priceLayout.setVisibility(View.GONE);
                this.view.upPriceLayout.setVisibility(View.VISIBLE);
                // When acPrice is exactly 0.0, the editor becomes visible but keeps its current
                // text, and no keyboard is requested.
                if ( this.view.acPrice != 0.0 ){
                    // Concatenation uses Java's default double text, so 12.5 becomes "12.5" and
                    // 12.0 becomes "12.0".
                    this.view.upPriceEdit.setText( "" + this.view.acPrice );
                    a_2.t(this.view.upPriceEdit);
                    // 弹出软键盘
                    View editView = this.view.upPriceEdit;
                    InputMethodManager imm = (InputMethodManager) editView.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The editor takes focus first, because showSoftInput acts on the focused
                    // view. If the system service is unavailable, the editor stays visible without
                    // a keyboard.
                    if (imm != null) {
                        editView.requestFocus();
                        imm.showSoftInput(editView, 0);
                    }
                }
                break;
            default:
                this.view.priceLayout.setVisibility(View.VISIBLE);
                this.view.upPriceLayout.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this.view.upPriceEdit);
                break;
        }

    }
}
