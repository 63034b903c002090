package com.ralvotro.angpai.main.page_cart;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;

/**
 * Request callback whose start, success and failure handlers take no action, so the request's
 * outcome leaves the UI unchanged.
 */
class CartOpenCallback extends RequestBack<ResponseData<String>> {

    public CartOpenCallback() {
    }

    @Override
    public void onSuccess(ResponseData<String> date) {
    }

    @Override
    public void onFailed(ERR e) {
    }

    @Override
    public void onStart() {

    }
}
