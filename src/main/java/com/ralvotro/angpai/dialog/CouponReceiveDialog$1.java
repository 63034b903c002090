/*
 * Request callback typed against ClickableBaseDialog. onStart does nothing, onSuccess branches on
 * the response code and onFailed handles transport errors, and each path reads
 * ClickableBaseDialog.defaultState.
 */
package com.ralvotro.angpai.dialog;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;

class CouponReceiveDialog$1 extends RequestBack<ResponseData<String>> {
    ClickableBaseDialog this$0;

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onStart() {
    }

    public CouponReceiveDialog$1(ClickableBaseDialog dialog) {
    }

    // Every outcome ends in a NullPointerException.
    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onSuccess(ResponseData<String> baseDataResponse) {
        // A code of 200 is the success case, and any other code takes the second path, which reads
        // the same constant.
        if (baseDataResponse.getCode() == 200) {
            int state = ClickableBaseDialog.defaultState;
            throw null;
        }
        int state = ClickableBaseDialog.defaultState;
        throw null;
    }

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onFailed(ERR err) {
        int state = ClickableBaseDialog.defaultState;
        throw null;
    }
}
