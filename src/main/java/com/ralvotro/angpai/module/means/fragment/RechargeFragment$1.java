/*
 * Shows the string from the reply, formatted by PriceFormatter.formatPrice, in
 * RechargeMeansFragment's topNumView when the code is 200, and the server's message otherwise. A
 * failed request shows a fixed toast.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.PriceFormatter;

class RechargeFragment$1 extends RequestBack<ResponseData<String>> {
    final RechargeMeansFragment fragment;

    public RechargeFragment$1(RechargeMeansFragment rechargeMeansFragment) {
        this.fragment = rechargeMeansFragment;
    }

    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "\u7f51\u7edc\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        if (responseData.getCode() == 200) {
            // The return keeps the message toast from also appearing after a successful update.
            this.fragment.topNumView.setText(PriceFormatter.formatPrice(responseData.getContent()));
            return;
        }
        CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
    }
}
