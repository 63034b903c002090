/*
 * Centered popup that shows a rain's rule text under the title 活动规则, reusing the pages_pop_redy
 * layout with its list removed.
 */
package com.ralvotro.angpai.main.page_min.red_lucky.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import app.click2.ViewClickAction;

/**
 * 活动规则 of the red-packet rain.
 */
public class RedyGuizePop extends BaseXPopup {
    public String rule;

    public RedyGuizePop(Context context, String rule) {
        super(context, BASE_POP_CENTER, new Object[]{rule});
    }

    @Override
    public void iniCreateData(Object... params) {
        rule = (String) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_redy;
    }

    @Override
    public final void initView() {
        super.initView();
        ((TextView) findViewById(R.id.pages_redy_title)).setText("活动规则");
        ((TextView) findViewById(R.id.pages_redy_text)).setText(rule);
        // The layout's list has no use here, so it is set to GONE and takes no space.
        findViewById(R.id.pages_redy_re).setVisibility(View.GONE);
        // Close uses ViewClickAction code 8; the end and prize popups use 7 and 9.
        findViewById(R.id.pages_redy_close).setOnClickListener(new ViewClickAction(this, 8));
    }
}
