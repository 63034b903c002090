/*
 * Receives view-change events for the coupon shop and acts only on state 100, whose first argument
 * is the package to show. It stores that package on the activity, where CouponBuyClickListener
 * later reads it. It then sets the buy button's text, colour and enabled flag from pay_status.
 */
package com.ralvotro.angpai.main.page_min.coupon_shop;

import android.graphics.Color;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.coupon.CouponShopBean;
import com.ralvotro.angpai.tools.PriceFormatter;

public final class CouponShopViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final CouponShopActivity activity;


    public CouponShopViewChangeListener(CouponShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int state, Object... objects) {
        if (state == 100) {
            try {
                activity.couponShopBean = (CouponShopBean) objects[0];
                int pay_status = activity.couponShopBean.pay_status;
                // pay_status 0 gives an enabled orange button showing the formatted
                // recharge_amount. Any other value gives a grey, disabled "已抢购" button, so the buy
                // listener cannot be triggered.
                if (pay_status == 0) {
                    activity.okButton.setText("立即抢购 " + PriceFormatter.format(activity.couponShopBean.recharge_amount));
                    activity.okButton.setBackgroundColor(Color.parseColor("#FF6829"));
                    activity.okButton.setEnabled(true);
                } else {
                    activity.okButton.setText("已抢购");
                    activity.okButton.setBackgroundColor(Color.parseColor("#999999"));
                    activity.okButton.setEnabled(false);
                }

            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
