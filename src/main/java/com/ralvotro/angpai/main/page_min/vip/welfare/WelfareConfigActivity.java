/*
 * Hosts a MinnVipView inside the frame layout and fills it with the member offers from the pay
 * config. initView creates the view and adds it to the frame. initData then asks PublicHttp for
 * the config and passes a MinnVipCallback built around that same view.
 */
package com.ralvotro.angpai.main.page_min.vip.welfare;

import android.widget.FrameLayout;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.main.page_min.min_new.view.MinnVipView;

import minn.callbacks.MinnVipCallback;

/**
 * 开通会员: the super-member offers of the pay config, as on the mine tab.
 */
public class WelfareConfigActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;
    public MinnVipView vipView;

    @Override
    public final void initView() {
        super.initView();
        setTitleText("开通会员");
        vipView = new MinnVipView(this);
        ((FrameLayout) findViewById(R.id.pages_frame)).addView(vipView);
    }

    @Override
    public final void initData() {
        super.initData();
        // The callback wraps vipView, so initView must have created it before this request is
        // sent.
        PublicHttp.getInstance().getVipConfig(new MinnVipCallback(vipView));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_frame;
    }
}
