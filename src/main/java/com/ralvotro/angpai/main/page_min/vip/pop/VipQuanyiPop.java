/*
 * Centered popup that shows a caller-supplied title and description on the shared member layout.
 * Both action buttons are removed, leaving only close, which ViewClickAction code 15 handles.
 */
package com.ralvotro.angpai.main.page_min.vip.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import app.click2.ViewClickAction;

/**
 * One super-member right (权益): its name and description.
 */
public class VipQuanyiPop extends BaseXPopup {
    public String title;
    public String description;

    public VipQuanyiPop(Context context, String title, String description) {
        super(context, BASE_POP_CENTER, new Object[]{title, description});
    }

    @Override
    public void iniCreateData(Object... params) {
        // params keep the constructor's order: title first, then description.
        title = (String) params[0];
        description = (String) params[1];
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_vip;
    }

    @Override
    public final void initView() {
        super.initView();
        ((TextView) findViewById(R.id.pages_vip_pop_title)).setText(title);
        ((TextView) findViewById(R.id.pages_vip_pop_msg)).setText(description);
        // Both buttons are set to GONE, so they take no space.
        findViewById(R.id.pages_vip_pop_left).setVisibility(View.GONE);
        findViewById(R.id.pages_vip_pop_right).setVisibility(View.GONE);
        findViewById(R.id.pages_vip_pop_close).setOnClickListener(new ViewClickAction(this, 15));
    }
}
