/*
 * Gold coin exchange screen. onCreateView inflates the layout, binds the balance and input views
 * and loads the balance right away. exchange parses the input, rejects amounts that are not
 * positive and submits the exchange. On code 200 it clears the input and calls loadBalance again,
 * so the balance shown refreshes after each exchange.
 */
package com.ralvotro.angpai.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;

import toast.ToastUtils;

/**
 * 金币兑换: 显示可用金币, 输入数量后兑换, 成功后刷新余额。
 */
public class GoldRechargeFragment extends Fragment {
    /**
     * Set in onCreateView; the request callbacks write to these fields directly.
     */
    public TextView balanceView;
    public EditText inputView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mod_fragment_gold_exchange, container, false);
        balanceView = view.findViewById(R.id.mod_gold_balance);
        inputView = view.findViewById(R.id.mod_gold_input);
        view.findViewById(R.id.mod_gold_ok).setOnClickListener(v -> exchange());
        loadBalance();
        return view;
    }

    public void loadBalance() {
        CommonApi.buildGoldCoinMeansApiTop().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // Any other code is ignored, leaving the earlier balance text on screen.
                if (data.getCode() == 200) {
                    balanceView.setText("可用金币：" + data.getContent());
                }
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.showError(err);
            }
        });
    }

    public void exchange() {
        // Trimmed, so " 20 " parses as 20.
        String text = inputView.getText().toString().trim();
        int amount;
        try {
            // Empty input gives 0. Text such as "abc", or a number beyond int range, throws and
            // also becomes 0. "-5" parses but fails the check below, so each of these cases ends
            // in the prompt.
            amount = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtils.show("请输入兑换的金币数量");
            return;
        }
        CommonApi.buildExchangeGoldCoinsApi(amount).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    ToastUtils.show("兑换成功");
                    // The input is cleared before the balance reload, so a second tap cannot
                    // resend the same amount.
                    inputView.setText("");
                    loadBalance();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // On failure the input is kept, so the same amount can be retried.
                ToastUtils.showError(err);
            }
        });
    }
}
