/*
 * Handles the reply to an add-to-cart request from ZonePtItemFragment. Code 200 opens a dialog
 * saying the item was added, any other code toasts the server's message, and a failed request
 * shows a long network-failure toast.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.xxbase.XXDialogPop;
import com.ralvotro.angpai.bean.base.ResponseData;

import toast.ToastUtils;

class ZonePtItemFragment$4 extends RequestBack<ResponseData<String>> {
    final ZonePtItemFragment fragment;

    public ZonePtItemFragment$4(ZonePtItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        // Unlike ZonePtItemFragment$3 and ZoneComFragment$2, neither outcome here calls
        // hideLoadingView.
        if (data.getCode() == 200) {
            new XXDialogPop(fragment.getContext())
                    .setDialog("添加成功")
                    .show();
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(fragment.getContext(), "加入购物车失败,请检查网络是否通畅");
    }
}
