/*
 * Fills the ranking card with the salesman board. It gives the base card its title and action 20
 * for the title tap. Its request goes through PublicHttp.getLangyabang with the shared search
 * bean, whose limit, area and period the base card fills in before calling it.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;

/**
 * 琅琊榜: the salesmen ranked.
 */
public class ConLangyaBangView extends ConBangCardView {

    public ConLangyaBangView(Context context) {
        super(context);
    }

    public ConLangyaBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConLangyaBangView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String title() {
        return "琅琊榜";
    }

    @Override
    public int detailAction() {
        return 20;
    }

    @Override
    public void request(OnAppListener.OnHttpListener listener) {
        PublicHttp.getInstance().getLangyabang(searchBean, listener);
    }
}
