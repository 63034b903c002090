/*
 * Centered popup that invites the user to become a super member, built on the pages_pop_vip
 * layout. The left button 会员服务, the right button 立即开通 and the close control all go through
 * VipMemberClickListener, told apart by codes 0, 1 and 2.
 */
package com.ralvotro.angpai.main.page_min.vip.pop;

import android.content.Context;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

import app.vip.click.VipMemberClickListener;

/**
 * 开通超级会员: the member services page, buying (no payment is set up for it in the app) or
 * closing.
 */
public class VipGmaiPop extends BaseXPopup {

    public VipGmaiPop(Context context) {
        super(context, BASE_POP_CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_vip;
    }

    @Override
    public final void initView() {
        super.initView();
        ((TextView) findViewById(R.id.pages_vip_pop_title)).setText("开通超级会员");
        ((TextView) findViewById(R.id.pages_vip_pop_msg)).setText("会员专区商品享会员价，更多权益见会员服务。");
        // The purchase and rights popups use the same layout, so both button labels are set here
        // in code.
        TextView left = findViewById(R.id.pages_vip_pop_left);
        left.setText("会员服务");
        left.setOnClickListener(new VipMemberClickListener(this, 0));
        TextView right = findViewById(R.id.pages_vip_pop_right);
        right.setText("立即开通");
        right.setOnClickListener(new VipMemberClickListener(this, 1));
        findViewById(R.id.pages_vip_pop_close).setOnClickListener(new VipMemberClickListener(this, 2));
    }
}
