/*
 * Centered popup that shows a caller-supplied member message under the title 超级会员, with a single
 * button, 去看看. The message passes through the constructor's params into iniCreateData, and
 * initView shows it. The go and close actions use VipPurchaseClickListener codes 0 and 1.
 */
package com.ralvotro.angpai.main.page_min.vip.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import app.vip.click.VipPurchaseClickListener;

/**
 * A super-member notice (the message given) that leads to the member zone.
 */
public class VipPurchasePop extends BaseXPopup {
    public String message;

    public VipPurchasePop(Context context, String message) {
        super(context, BASE_POP_CENTER, new Object[]{message});
    }

    @Override
    public void iniCreateData(Object... params) {
        message = (String) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_vip;
    }

    @Override
    public final void initView() {
        super.initView();
        ((TextView) findViewById(R.id.pages_vip_pop_title)).setText("超级会员");
        ((TextView) findViewById(R.id.pages_vip_pop_msg)).setText(message);
        // The left button of the shared layout is removed, so only 去看看 remains.
        findViewById(R.id.pages_vip_pop_left).setVisibility(View.GONE);
        TextView right = findViewById(R.id.pages_vip_pop_right);
        right.setText("去看看");
        right.setOnClickListener(new VipPurchaseClickListener(this, 0));
        findViewById(R.id.pages_vip_pop_close).setOnClickListener(new VipPurchaseClickListener(this, 1));
    }
}
