/*
 * A popup form for binding a bank card, with a deposit tab (1) and a credit tab (2); only the
 * credit tab shows the CVV and validity date fields. initView binds the views and the close icon.
 * initListener hands tab clicks to AddBankCardClickListener and the date, get-code and bind
 * buttons to AddBankCardSubmitListener. Those listeners and the reply handlers share the public
 * fields. tabType chooses the card type that is sent. thpInfo is stored when a code is sent and
 * must be present before binding, so the code request has to come first.
 */
package com.ralvotro.angpai.module.pay_new.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.timer.ActionCountDownTimer;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;

public class AddBankCardPop extends BaseXPopup {
    /**
     * While tabType is still 0, the submit code sends card type "02", since only 1 maps to "00".
     * It also sends cvv2 and validdate blank, since only 2 adds them.
     */
    public static final int NO_SELECTION = 0;

    public TextView tabDeposit, tabCredit;
    public EditText cardNoEdit, nameEdit, idCardEdit, phoneEdit;
    public EditText cvvEdit;
    public TextView validDateText;
    public EditText codeEdit;
    public TextView getCodeText;
    public View bindButton;

    public int tabType = NO_SELECTION;
    public String thpInfo;

    public AddBankCardPop(Context context, int tag) {
        super(context, tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_add_bank_card;
    }

    @Override
    public void initView() {
        tabDeposit = findViewById(R.id.tv_tab_deposit);
        tabCredit = findViewById(R.id.tv_tab_credit);
        cardNoEdit = findViewById(R.id.et_card_no);
        nameEdit = findViewById(R.id.et_name);
        idCardEdit = findViewById(R.id.et_id_card);
        phoneEdit = findViewById(R.id.et_phone);
        cvvEdit = findViewById(R.id.et_cvv);
        validDateText = findViewById(R.id.tv_valid_date);
        codeEdit = findViewById(R.id.et_code);
        getCodeText = findViewById(R.id.tv_get_code);
        bindButton = findViewById(R.id.btn_bind);
        setOverlayNavigationBarMode(536870912);

        findViewById(R.id.iv_close).setOnClickListener(new AddBankCardClickListener(this, 0));
    }


    @Override
    public void initListener() {
        tabDeposit.setOnClickListener(new AddBankCardClickListener(this, 1));
        tabCredit.setOnClickListener(new AddBankCardClickListener(this, 2));
        validDateText.setOnClickListener(new AddBankCardSubmitListener(this, 2));
        getCodeText.setOnClickListener(new AddBankCardSubmitListener(this, 0));
        bindButton.setOnClickListener(new AddBankCardSubmitListener(this, 1));
    }


    /**
     * Stores the raw id, so any value other than 1 gets the credit styling and visible CVV and
     * date fields, while tabType keeps that value.
     */
    public void selectTab(int tabId) {
        tabType = tabId;
        if (tabType == 1) {
            tabDeposit.setBackgroundResource(R.drawable.bg_bank_tab_selected);
            tabDeposit.setTextColor(context.getResources().getColor(R.color.C2));
            tabCredit.setBackground(null);
            tabCredit.setTextColor(context.getResources().getColor(R.color.C3));
            cvvEdit.setVisibility(View.GONE);
            validDateText.setVisibility(View.GONE);
        } else {
            tabCredit.setBackgroundResource(R.drawable.bg_bank_tab_selected);
            tabCredit.setTextColor(context.getResources().getColor(R.color.C2));
            tabDeposit.setBackground(null);
            tabDeposit.setTextColor(context.getResources().getColor(R.color.C3));
            cvvEdit.setVisibility(View.VISIBLE);
            validDateText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Set by the reply to the code request, which creates and starts a new timer each time a code
     * is sent.
     */
    public ActionCountDownTimer countDownTimer;


}
