/*
 * Withdrawal form with cardholder name, card number, bank and amount fields, plus the withdrawable
 * balance. initView shows the cached balance, starts a home-page request whose
 * TixianBalanceListener rewrites it, and adds a history text view to the toolbar; initListener
 * then gives submit, withdraw-all and that toolbar view a TixianClickListener of types 0, 1 and 2.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.tools.ShopUtils;
import app.util2.AppUtils;

public class TixianActivity extends BaseXActivity {

    public EditText nameView;
    public EditText numberView;
    public EditText bankView;

    public EditText priceView;

    /**
     * Withdraw-all parses this text as a number; text that does not parse fills in 0.0.
     */
    public TextView balanceView;//余额
    public TextView withdrawAllView;//全部提现
    public TextView submitView;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("余额提现");
    }


    @Override
    public void initView() {
        super.initView();

        nameView = findViewById(R.id.tix_et_name);
        numberView = findViewById(R.id.tix_et_number);
        bankView = findViewById(R.id.tix_et_bank);
        priceView = findViewById(R.id.tix_et_price);

        balanceView = findViewById(R.id.tix_balance);
        withdrawAllView = findViewById(R.id.tix_all);
        submitView = findViewById(R.id.tix_submit);

        balanceView.setText(AppUtils.getUserBean().ywy_user_info.draw_commission);

        PublicHttp.getInstance().getYwyHomePage(new TixianBalanceListener(this));

        setToolbarRightView(ShopUtils.createRightTextView(this, "提现历史"));

    }


    @Override
    public void initListener() {
        super.initListener();

        submitView.setOnClickListener(new TixianClickListener(this, 0));
        withdrawAllView.setOnClickListener(new TixianClickListener(this, 1));
        // initView has to run first, since the views and the toolbar view wired here are set up
        // there.
        getRightView().setOnClickListener(new TixianClickListener(this, 2));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian;
    }


}
