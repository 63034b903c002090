/*
 * Shared click handler for two popups, where the action decides the cast. Action 0 treats the
 * popup as a CardPayCodePop and requests a new SMS code. Any other value treats it as a
 * HomePlacePop, opens its drawBean.app_url with jump type 5, and hides it. If the action and the
 * popup type do not match, the cast throws ClassCastException.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.view.View;

import app.util2.AppUtils;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class PopActionClickListener extends SingleClickListener {

    public final int action;
    public final BaseXPopup popup;

    public PopActionClickListener(BaseXPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (action) {
            case 0://刷新验证码
                CardPayCodePop pop = (CardPayCodePop) popup;
                pop.applyBankPay();
                break;
            default://广告图点击
                HomePlacePop pop1 = (HomePlacePop) popup;
                AppUtils.jumpByType(pop1.getContext(), 5, pop1.drawBean.app_url);
                pop1.hide();
                break;
        }
    }
}
