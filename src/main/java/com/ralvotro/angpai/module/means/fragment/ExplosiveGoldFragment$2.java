/*
 * Writes the string from the reply, formatted by PriceFormatter.formatPrice, into
 * ExplosiveGoldListFragment's topNumView when the code is 200.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.PriceFormatter;

class ExplosiveGoldFragment$2 extends RequestBack<ResponseData<String>> {
    final ExplosiveGoldListFragment fragment;

    public ExplosiveGoldFragment$2(ExplosiveGoldListFragment explosiveGoldListFragment) {
        this.fragment = explosiveGoldListFragment;
    }

    public void onFailed(ERR err) {
        CmToast.showLong(this.fragment.getContext(), "\u7f51\u7edc\u9519\u8bef,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        // A reply with any other code is dropped without a toast, so topNumView keeps what it
        // showed before; only a failed request produces a toast.
        if (responseData.getCode() == 200) {
            this.fragment.topNumView.setText(PriceFormatter.formatPrice(responseData.getContent()));
        }
    }
}
