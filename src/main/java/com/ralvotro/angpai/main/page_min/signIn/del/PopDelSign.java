/*
 * Popup that shows a price passed in at construction and routes taps on one image to a shared
 * click dispatcher. The base popup receives the constructor's argument array, iniCreateData stores
 * the price from it, and initView formats and displays that price, so initView relies on
 * iniCreateData having run first.
 */
package com.ralvotro.angpai.main.page_min.signIn.del;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.tools.PriceFormatter;

public class PopDelSign extends BaseXPopup {
    public String price;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_sign_del;
    }

    @Override
    public final void iniCreateData(Object... p) {
        super.iniCreateData(p);
        // Only the first argument is read: it must be a String or the cast throws
        // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
        price = (String) p[0];
    }

    @Override
    public final void initView() {
        super.initView();

        TextView priceTv = findViewById(R.id.sign_qiandao_price);
        priceTv.setText(PriceFormatter.format(price));
        ImageView getTv = findViewById(R.id.sign_qiandao);
        // Taps on the image go to ClickDispatcher with this popup and the code 2.
        getTv.setOnClickListener(new ClickDispatcher(this,2));
    }

    public PopDelSign(Context context, int type,
                      Object[] p) {
        super(context, type, p);
    }
}
