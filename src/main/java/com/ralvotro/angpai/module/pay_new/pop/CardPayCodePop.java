/*
 * A popup for paying with a saved card by SMS code. It takes a PayCardBean as its first data
 * entry. As soon as its views are bound, it requests a code through PayHttpTools.bankPayApply with
 * the card id and order number, and the reply goes to a PayCodeHttpListener. The get-code text
 * requests a code again through PopActionClickListener action 0. The submit button goes to
 * PayCodeConfirmClick, and dismissing the popup cancels any running countdown.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.click.ClickDispatcher;
import app.timer.ActionCountDownTimer;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.pay_bean.PayCardBean;
import com.ralvotro.angpai.bean.pay_bean.PayCodeCard;
import com.ralvotro.angpai.bean.pay_bean.PostPayBean;
import com.ralvotro.angpai.module.pay_new.PayHttpTools;

public class CardPayCodePop extends BaseXPopup {
    public static final int NO_SELECTION = 0;
    public LinearLayout ll_content;
    public EditText codeEdit;
    public TextView getCodeText;
    public TextView errorTips;
    public TextView btn_submit;
    public ProgressBar pb;


    public PayCardBean card;
    public PayCodeCard payCode;

    public CardPayCodePop(Context context, int tag, Object[] datas) {
        super(context, tag, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_pay_card_code;
    }

    @Override
    public void iniCreateData(Object... params) {
        super.iniCreateData(params);
        // params must hold a PayCardBean at index 0, or the cast or the index lookup throws.
        card = (PayCardBean) params[0];
        payCode = new PayCodeCard();
    }

    @Override
    public void initView() {
        ll_content = findViewById(R.id.ll_poply);
        codeEdit = findViewById(R.id.et_code);
        getCodeText = findViewById(R.id.tv_get_code);
        errorTips = findViewById(R.id.tv_error_tips);
        btn_submit = findViewById(R.id.btn_submit);
        pb = findViewById(R.id.pb_loading);
        setWidthSize(ll_content, 0.85);
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 18));
        //进入页面直接触发发送短信操作，不需要手动点一次
        applyBankPay();
    }


    public void applyBankPay() {
        PostPayBean bean = new PostPayBean();
        // The numeric card id is sent as text.
        bean.bank_id = String.valueOf(card.id);
        bean.orderNumber = card.orderNumber;
        PayHttpTools.bankPayApply(bean, new PayCodeHttpListener(this));
    }




    @Override
    public void initListener() {
        getCodeText.setOnClickListener(new PopActionClickListener(this, NO_SELECTION));
        btn_submit.setOnClickListener(new PayCodeConfirmClick(this));
    }


    public ActionCountDownTimer countDownTimer;

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The timer may never have been created, hence the null check; cancelling it stops the
        // ticks after the popup is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
