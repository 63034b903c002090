package com.ralvotro.angpai.main.page_cart;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.base.ResponseData;

/**
 * Reports a collect request's outcome by toast only. Code 200 shows a fixed success message, other
 * codes show the server message, and a failure shows a network hint. No view state changes.
 */
class GoodsCollectCallback extends RequestBack<ResponseData<String>> {

    public GoodsCollectCallback() {
    }

    @Override
    public void onFailed(ERR e) {
        CmToast.showLong(MyApp.appContext, "收藏失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> stringResponseData) {
        if (stringResponseData.getCode() == 200) {
            CmToast.showLong(MyApp.appContext, "收藏成功");
            return;
        }
        CmToast.showLong(MyApp.appContext, stringResponseData.getMessage());
    }

    @Override
    public void onStart() {

    }
}
