/*
 * Console card for the group-buying zone. iniView sets the title and the fixed prompt. A tap opens
 * the web app's grouping page in CommonWebActivity, titled like the card but without the arrow.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.web.CommonWebActivity;

/**
 * 拼团专区: the web app's group buying.
 */
public class ConShoppingTuanView extends BaseXViewGroup {

    public ConShoppingTuanView(Context context) {
        super(context);
    }

    public ConShoppingTuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_con_card;
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((TextView) findViewById(R.id.pages_card_title)).setText("拼团专区 >");
        // Called here once so the prompt is on screen as soon as the view is built; later calls
        // set the same text again.
        refresh();
    }

    /** The card's text is fixed, so a refresh only shows it again. */
    public void refresh() {
        ((TextView) findViewById(R.id.pages_card_text)).setText("为客户挑选拼团商品");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The page title matches the card title without the trailing arrow.
        setOnClickListener(v -> CommonWebActivity.launchWithTitle(getContext(), "拼团专区", "https://appweb.example/#/grouping"));
    }
}
