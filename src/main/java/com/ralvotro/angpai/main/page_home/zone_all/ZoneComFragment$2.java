/*
 * Handles the reply to an add-to-cart request from ZoneComFragment. It hides the fragment's
 * loading view on every outcome, then shows a long toast: a success text for code 200, the
 * server's message for any other code, or a network-failure text if the request fails.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.ResponseData;

class ZoneComFragment$2 extends RequestBack<ResponseData<String>> {
    final ZoneComFragment fragment;

    public ZoneComFragment$2(ZoneComFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        fragment.hideLoadingView();
        if (data.getCode() == 200) {
            CmToast.showLong(fragment.getContext(), "添加成功");
        } else {
            CmToast.showLong(fragment.getContext(), data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        fragment.hideLoadingView();
        CmToast.showLong(fragment.getContext(), "加入购物车失败,请检查网络是否通畅");
    }
}
