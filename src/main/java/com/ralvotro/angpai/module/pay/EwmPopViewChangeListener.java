package com.ralvotro.angpai.module.pay;

import com.ralvotro.angpai.base.OnAppListener;

/**
 * 二维码支付弹窗关闭(100)时关闭支付页。
 */
public final class EwmPopViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final PayActivity activity;

    public EwmPopViewChangeListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        if (action == 100) {
            activity.closePayPage();
        }
    }
}
