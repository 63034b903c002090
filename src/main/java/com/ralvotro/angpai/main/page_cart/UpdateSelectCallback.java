package com.ralvotro.angpai.main.page_cart;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.base.ResponseData;

/**
 * Handles a goods selection response on the shared cart list view. Code 200 refreshes the list. A
 * non-200 code or a failure hides the loading view and toasts either the server message or a
 * network hint.
 */
class UpdateSelectCallback extends RequestBack<ResponseData<String>> {

    public UpdateSelectCallback() {
    }

    @Override
    public void onFailed(ERR e) {
        CartListTool.cartListView.hideLoadingView();
        CmToast.showLong(MyApp.appContext, "商品勾选失败,请检查网络");
    }

    @Override
    public void onSuccess(ResponseData<String> stringResponseData) {
        // Only the error paths call hideLoadingView. The 200 path calls refresh alone.
        if (stringResponseData.getCode() == 200) {
            CartListTool.cartListView.refresh();
            return;
        }
        CartListTool.cartListView.hideLoadingView();
        CmToast.showLong(MyApp.appContext, stringResponseData.getMessage());
    }

    @Override
    public void onStart() {

    }
}
