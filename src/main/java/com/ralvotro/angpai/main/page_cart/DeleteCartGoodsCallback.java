package com.ralvotro.angpai.main.page_cart;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.base.ResponseData;

/**
 * Handles the result of deleting cart goods. Code 200 refreshes the shared cart list. Any other
 * code, or a failure, hides the loading view and toasts either the server message or a network
 * hint.
 */
class DeleteCartGoodsCallback extends RequestBack<ResponseData<String>> {

    public DeleteCartGoodsCallback() {
    }

    @Override
    public void onFailed(ERR e) {
        CartListTool.cartListView.hideLoadingView();
        CmToast.showLong(MyApp.appContext, "删除失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> stringResponseData) {
        // A 200 response does nothing in this branch and falls through to refresh. Every other
        // code returns early.
        if (stringResponseData.getCode() == 200) {
        }else {
            CartListTool.cartListView.hideLoadingView();
            CmToast.showLong(MyApp.appContext, stringResponseData.getMessage());
            return;
        }
        CartListTool.cartListView.refresh();
    }

    @Override
    public void onStart() {

    }
}
