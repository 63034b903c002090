/*
 * Validates and commits a price typed into a GoodsPriceView's editor. A valid value hides the
 * keyboard and sends code 100 with the price to the view's listener. It also stores the price in
 * modifiedPrice, shows it formatted in priceText and switches back to the display layout.
 */
package com.ralvotro.angpai.tools.item;

import android.view.View;

import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.SingleClickListener;
import keyboard.KeyboardUtils;
import toast.ToastUtils;

public final class GoodsPriceSubmitClickListener extends SingleClickListener{
    public final GoodsPriceView         view;

    public GoodsPriceSubmitClickListener(GoodsPriceView view) {
        this.view  = view;
    }
    @Override
    public final void onNoDoubleClick(View view) {

        double v = 0.0d;
        try {
            String priceStr = this.view.upPriceEdit.getText().toString();
            v = Double.parseDouble(priceStr);
        }catch (Exception e){
            v = 0.0d;
        }
        // A parse failure becomes 0, so empty or non-numeric input gets the same "enter a price"
        // prompt. Any value below stepPrice is rejected with the minimum-price message.
        if ( v == 0.0d ){
            ToastUtils.show("请输入修改价格");
            return;
        }
        if ( v < this.view.stepPrice ){
            ToastUtils.show("该商品最低售卖价格为"+ this.view.stepPrice );
            return;
        }
        KeyboardUtils.hideSoftInput(this.view.upPriceEdit);
        double finalV = v;
        this.view.getListener().onCallback(100,finalV);

        this.view.modifiedPrice = v;
        this.view.priceText.setText(PriceFormatter.formatPrice(finalV));
        this.view.priceLayout.setVisibility(View.VISIBLE);
        this.view.upPriceLayout.setVisibility(View.GONE);
    }
}
