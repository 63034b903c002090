/*
 * Fills the ranking card with the purchase board. It gives the base card its title and action 19
 * for the title tap. Its request goes through PublicHttp.getGoumaibang with the shared search
 * bean, whose limit, area and period the base card fills in before calling it.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;

/**
 * 购买榜: the customers ranked by their purchases.
 */
public class ConGoumaiBangView extends ConBangCardView {

    public ConGoumaiBangView(Context context) {
        super(context);
    }

    public ConGoumaiBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConGoumaiBangView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String title() {
        return "购买榜";
    }

    @Override
    public int detailAction() {
        return 19;
    }

    @Override
    public void request(OnAppListener.OnHttpListener listener) {
        PublicHttp.getInstance().getGoumaibang(searchBean, listener);
    }
}
