package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.PriceFormatter;

/**
 * Callback for the balance at the top. The balance is kept on the fragment for the cash-out button.
 */
class BalanceFragment$1 extends RequestBack<ResponseData<String>> {
    final BalanceFragment fragment;

    public BalanceFragment$1(BalanceFragment balanceFragment) {
        this.fragment = balanceFragment;
    }

    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "\u7f51\u7edc\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        if (responseData.getCode() == 200) {
            try {
                this.fragment.balance = Double.parseDouble(responseData.getContent());
            } catch (Exception e) {
                this.fragment.balance = 0;
            }
            this.fragment.topNumView.setText(PriceFormatter.formatPrice(this.fragment.balance));
            return;
        }
        CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
    }
}
