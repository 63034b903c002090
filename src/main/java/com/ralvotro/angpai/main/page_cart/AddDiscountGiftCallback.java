/*
 * Handles a cart request's response through the shared CartListTool.cartListView. Code 200
 * refreshes the list. A failure or any other code hides the loading view and shows a toast.
 * onStart does nothing.
 */
package com.ralvotro.angpai.main.page_cart;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.base.ResponseData;

class AddDiscountGiftCallback extends RequestBack<ResponseData<String>> {

    public AddDiscountGiftCallback() {
    }

    @Override
    public void onFailed(ERR e) {
        CartListTool.cartListView.hideLoadingView();
        CmToast.showLong(MyApp.appContext, "商品勾选失败,请检查网络");
    }

    @Override
    public void onSuccess(ResponseData<String> stringResponseData) {
        if (stringResponseData.getCode() == 200) {
            // hideLoadingView is called only on the error paths, never here.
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
