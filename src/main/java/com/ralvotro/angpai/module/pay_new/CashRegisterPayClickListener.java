/*
 * Handles the pay button on the cash register screen, with double clicks filtered by
 * SingleClickListener. It copies the chosen payment method into the activity's shared PostPayBean.
 * It then either opens a card pay-code popup or submits the order through PayHttpTools.payOrder,
 * whose results go to a CashRegisterPayHttpListener bound to that same bean.
 */
package com.ralvotro.angpai.module.pay_new;

import android.view.View;

import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.pay_bean.PayCardBean;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.main.page_cart.cart_view.ViewChangeDispatcher;
import com.ralvotro.angpai.module.pay_new.pop.CardPayCodePop;
import com.ralvotro.angpai.tools.SingleClickListener;

import toast.ToastUtils;

public final class CashRegisterPayClickListener extends SingleClickListener {
    public final CashRegisterPayActivity activity;

    public CashRegisterPayClickListener(CashRegisterPayActivity cashRegisterPayActivity) {
        this.activity = cashRegisterPayActivity;
    }

    public final void onNoDoubleClick(View view) {
        final CashRegisterPayActivity activity = this.activity;
        PayStateBean selectPay = activity.payListView.getSelectPay();
        // With nothing selected, a toast is shown and the bean is left untouched.
        if (selectPay == null) {
            ToastUtils.show("请选择支付方式");
            return;
        }
        PostPayBean postPayBean = activity.postPayBean;
        postPayBean.payType = selectPay.type;

        int itemType = selectPay.itemType;
        // itemType 3 needs a chosen card; the bean's orderNumber is copied onto the card before
        // the card goes into the popup.
        if (itemType == 3) {
            PayCardBean selectedCard = selectPay.selectedCard;
            if (selectedCard == null) {
                ToastUtils.show("请选择一张银行卡");
                return;
            }
            selectedCard.orderNumber = postPayBean.orderNumber;
            BaseXPopup popup = new CardPayCodePop(activity, 2, new Object[]{selectedCard});
            popup.setOnViewChangeListener(new ViewChangeDispatcher(this, 3));
            popup.show();
        } else if (itemType == 2) {
            // The suffix 期 is stripped from the stage label, so "12期" becomes "12".
            // selectStageIndex must be a valid index into stages.
            String fqnum = selectPay.stages.get(selectPay.selectStageIndex).replace("期", "");
            PostPayBean stagePayBean = activity.postPayBean;
            stagePayBean.fqnum = fqnum;

            activity.showLoadingView();
            com.ralvotro.angpai.module.pay_new.PayHttpTools.payOrder(stagePayBean, new CashRegisterPayHttpListener(activity, stagePayBean));
        } else {
            // The bean is reused between attempts, so clearing fqnum keeps an earlier stage count
            // out of a request that is not in stages.
            postPayBean.fqnum = null;
            
            activity.showLoadingView();
            com.ralvotro.angpai.module.pay_new.PayHttpTools.payOrder(postPayBean, new CashRegisterPayHttpListener(activity, postPayBean));
        }
    }
}
