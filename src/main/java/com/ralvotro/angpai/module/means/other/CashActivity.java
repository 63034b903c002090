/*
 * Lets the user ask to withdraw their balance to a bank card. onCreateUI inflates the form, binds
 * the views, attaches a PriceTextWatcher to the amount field and reads the starting balance from
 * the launching intent. onViewClicked then handles back, fill-all, submit and the history link.
 * Submitting checks four fields in a fixed order, shows a LoadingView and sends the request
 * through CommonApi. The screen closes only when the server answers with code 200.
 */
package com.ralvotro.angpai.module.means.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvotro.angpai.base.loading.LoadingView;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.fuiou.pay.lib.bank.activity.a_2;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import com.ralvotro.angpai.ui.activits.CommonListActivity;

public class CashActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreateUI, so these views are null until that call has run.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_btn_balance)
    TextView tvBalance;
    /**
     * Package-visible so that PriceTextWatcher can recolor it as the amount field fills or
     * empties.
     */
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    public static final int ZERO = 0;

    /**
     * Balance given by the caller under the "balance" extra; it stays 0 when the intent is null or
     * lacks that extra.
     */
    public double balance;

    /**
     * Created on the first submit and reused for every later one.
     */
    public LoadingView loadDialog;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cashrecd);
        // Must follow setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);
        tvTitleCenter.setText("余额提现");
        tvTitleRight.setText("提现历史");
        etPrice.addTextChangedListener(new PriceTextWatcher(this));

        Intent intent = getIntent();
        if (intent != null) {
            balance = intent.getDoubleExtra("balance", ZERO);
        }
        tvBalance.setText(PriceFormatter.PRICE_FORMAT.format(balance));
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_all, R.id.tv_btn_submit, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back: {
                finish();
            }
            break;
            case R.id.tv_btn_all: {
                // Fills the amount with the whole balance; concatenating a double keeps Java's
                // number form, so 100 becomes "100.0" and 12.5 stays "12.5".
                etPrice.setText(balance + "");
                a_2.t(etPrice);
            }
            break;
            case R.id.tv_btn_submit: {
                // Fields are checked in the order name, card number, bank, amount; the first empty
                // one shows its own toast and the break ends the click, so only one message
                // appears.
                String name = a_2.j(etName);
                if (TextUtils.isEmpty(name)) {
                    CmToast.showLong(this, "请输入持卡人姓名");
                    break;
                }
                String number = a_2.j(etNumber);
                if (TextUtils.isEmpty(number)) {
                    CmToast.showLong(this, "请输入卡号");
                    break;
                }
                String bank = a_2.j(etBank);
                if (TextUtils.isEmpty(bank)) {
                    CmToast.showLong(this, "请输入开户行");
                    break;
                }
                String price = a_2.j(etPrice);
                if (TextUtils.isEmpty(price)) {
                    CmToast.showLong(this, "请输入提现金额");
                    break;
                }
                // Text that fails to parse leaves amount at 0, which the next check rejects along
                // with anything under one cent, such as "0.005".
                double amount = 0;
                try {
                    amount = Double.parseDouble(price);
                } catch (Exception ignored) {
                }
                if (amount < 0.01) {
                    CmToast.showLong(this, "请输入正确提现金额");
                    break;
                }

                if (loadDialog == null) {
                    loadDialog = new LoadingView(this);
                }
                loadDialog.show();

                // The loading dialog is dismissed in both onFailed and onSuccess, so it closes
                // whichever way the request ends.
                CommonApi.buildCashApi(amount, bank, number, name)
                        .submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFailed(ERR err) {
                                loadDialog.dismiss();
                                CmToast.showLong(CashActivity.this, "申请失败,请检查网络是否通畅");
                            }

                            @Override
                            public void onSuccess(ResponseData<String> errDataResponseData) {
                                loadDialog.dismiss();
                                // Only code 200 counts as success and closes the screen; any other
                                // code keeps the form filled and shows the server's own message.
                                if (errDataResponseData.getCode() == 200) {
                                    CmToast.showLong(CashActivity.this, "申请成功");
                                    finish();
                                } else {
                                    CmToast.showLong(CashActivity.this, errDataResponseData.getMessage());
                                }
                            }
                        });
            }
            break;
            case R.id.tv_title_right: {
                // Opens the history list; the arguments 3 and true are passed to
                // CommonListActivity as they stand.
                CommonListActivity.start(this, 3, true);
            }
            break;
        }
    }

}
