/*
 * On code 200, shows the reply's value, formatted by PriceFormatter.formatPrice, in
 * GoldCoinMeansFragment's topNumView. Any other code shows the server's message. A failed request
 * shows a fixed toast, and topNumView is then left untouched.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.PriceFormatter;

class GoldCoinFragment$2 extends RequestBack<ResponseData<String>> {
    final GoldCoinMeansFragment fragment;

    public GoldCoinFragment$2(GoldCoinMeansFragment goldCoinMeansFragment) {
        this.fragment = goldCoinMeansFragment;
    }

    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "\u7f51\u7edc\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        if (responseData.getCode() != 200) {
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            return;
        }
        // getContent() is a String here and goes straight to formatPrice.
        this.fragment.topNumView.setText(PriceFormatter.formatPrice(responseData.getContent()));
    }
}
