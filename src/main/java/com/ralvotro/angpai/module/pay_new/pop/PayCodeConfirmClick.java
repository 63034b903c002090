/*
 * Checks the SMS code typed into the card payment popup and the send-code result it holds, then
 * puts the popup's submit button into a loading state and sends a bank payment confirmation. The
 * request is built from the popup's card and the PayCodeCard stored when a code was sent. Its
 * outcome goes to a CardPayCallback that holds this listener.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.text.TextUtils;
import android.view.View;

import com.ralvotro.angpai.bean.pay_bean.PayCodeCard;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.module.pay_new.PayHttpTools;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class PayCodeConfirmClick extends SingleClickListener {

    /**
     * The popup whose views and payCode state this listener reads and changes.
     */
    public final CardPayCodePop pop;

    public PayCodeConfirmClick(CardPayCodePop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        String code = com.fuiou.pay.lib.bank.activity.a_2.j(pop.codeEdit);
        // Empty input shows the enter-code prompt and sends nothing.
        if (TextUtils.isEmpty(code)) {
            pop.errorTips.setText("请输入验证码");
            pop.errorTips.setVisibility(View.VISIBLE);
            return;
        }
        // thpinfo stays empty until a send-code response has been stored in pop.payCode, so this
        // asks the user to request a code first.
        if (TextUtils.isEmpty(pop.payCode.thpinfo)) {
            pop.errorTips.setText("请获取验证码");
            pop.errorTips.setVisibility(View.VISIBLE);
            return;
        }
        // Clearing the button text and disabling clicks while the progress bar shows stops a
        // second submit; this method does not restore them.
        pop.btn_submit.setText("");
        pop.btn_submit.setClickable(false);
        pop.pb.setVisibility(View.VISIBLE);
        //参数
        PostPayBean postPayBean = new PostPayBean();
        postPayBean.bank_id = String.valueOf(pop.card.id);
        postPayBean.orderNumber = pop.card.orderNumber;
        // unique_id and thpinfo both come from the send-code response that PayCodeHttpListener
        // stores.
        PayCodeCard payCode = pop.payCode;
        postPayBean.unique_id = payCode.unique_id;
        postPayBean.thpinfo = payCode.thpinfo;
        postPayBean.smscode = code;
        //支付
        PayHttpTools.bankPayConfirm(postPayBean, new CardPayCallback(this));
    }

}
