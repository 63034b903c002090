package com.ralvotro.angpai.main.page_cart;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;

/**
 * Stores a tip text on the fragment from a response. Only code 200926 stores the server message;
 * any other code stores an empty string. A failure leaves the previous tipText in place.
 */
class CouponPlaceTipsCallback extends RequestBack<ResponseData<Boolean>> {
    final CartFragment fragment;

    public CouponPlaceTipsCallback(CartFragment cartFragment) {
        fragment = cartFragment;
    }

    public void onStart() {
    }

    public void onFailed(ERR err) {
    }

    public void onSuccess(ResponseData<Boolean> baseEntity) {
        if (baseEntity.getCode() == 200926) {
            fragment.tipText = baseEntity.getMessage();
        } else {
            fragment.tipText = "";
        }
    }
}
