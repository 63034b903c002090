/*
 * Shows the name, phone and msn passed in the launching intent, and switches between a bound and
 * an unbound panel. The bind button sends a WeChat authorization request through the OpenSDK. The
 * result arrives later as an EventBus MsgEvent, which flips the page to bound. Unbinding goes
 * through a confirmation dialog handled by WxUnbindClickListener, which calls back
 * updateBindStatus(false). The EventBus registration made in onCreateUI is removed in onDestroy.
 */
package com.ralvotro.angpai.ui.activits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornelio.xbase.dialog.DialogUI;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MsgEvent;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 包名：com.ralvotro.angpai.ui.activits
 * 用途：微信绑定页面
 * 功能1.跳转微信去授权
 */
public class WXBindActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_status_bind)
    LinearLayout llStatusBind;
    @BindView(R.id.ll_status_unbind)
    LinearLayout llStatusUnbind;
    /**
     * Time in milliseconds of the last accepted bind tap, used to ignore repeat taps within 3
     * seconds.
     */
    public long lastClickTime = 0;

    /**
     * Created lazily by WxUnbindClickListener and reused across unbind attempts.
     */
    public LoadingView loadingView;

    /**
     * Only panel visibility differs; both branches set the same status image.
     */
    public final void updateBindStatus(boolean isBind) {
        if (isBind) {
            ivStatus.setImageResource(R.drawable.icon_logo);
            llStatusBind.setVisibility(View.VISIBLE);
            llStatusUnbind.setVisibility(View.GONE);
        } else {
            ivStatus.setImageResource(R.drawable.icon_logo);
            llStatusBind.setVisibility(View.GONE);
            llStatusUnbind.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_wx);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Appending an empty string turns a missing extra into the text null instead of
            // passing null to setText.
            tvName.setText(intent.getStringExtra("userName") + "");
            tvPhone.setText(intent.getStringExtra("phone") + "");
            tvUnit.setText(intent.getStringExtra("msn") + "");
            // Only status 1 counts as bound; a missing extra defaults to 0, which means unbound.
            int status = intent.getIntExtra("status",0);
            boolean isBind =(status==1);
            updateBindStatus(isBind);
        }
        tvTitleCenter.setText("微信绑定");
        // Registration is required for unBind to receive MsgEvent, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        //注销总线
        EventBus.getDefault().unregister(this);
    }

    @OnClick({2131362960, 2131362969, 2131364742, 2131364695})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_bind:

                // For example, a tap at 10000 ms after one accepted at 8000 ms is dropped, because
                // 2000 is below 3000.
                if (System.currentTimeMillis() - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The SDK echoes state back in the authorization response.
                req.state = "wechat_bind";
                wxapi.sendReq(req);

                break;
            case R.id.tv_btn_unbind:
                DialogUI.createHint(this, "解除微信绑定后，将不能继续使用微信快捷登录", "解绑", new WxUnbindClickListener(this));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBind(MsgEvent event) {
        switch (event.action) {
            case EventCode.CODE_WX_BIND:
                updateBindStatus(true);
                break;
        }
    }

}
