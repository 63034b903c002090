/*
 * Handles the reply to a group-purchase join request from ZonePtItemFragment. On code 200 it opens
 * a two-button popup asking whether to pay now. The pay button goes to ZonePtPayClickListener,
 * which reaches the fragment through this object's fragment field, and the other button gets
 * AvatarClickListener with 5. Any other code toasts the server's message.
 */
package com.ralvotro.angpai.main.page_home.zone_all;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.zone.ZpOkBean;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;

import toast.ToastUtils;

class ZonePtItemFragment$3 extends RequestBack<ResponseData<ZpOkBean>> {
    final ZonePtItemFragment fragment;

    public ZonePtItemFragment$3(ZonePtItemFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<ZpOkBean> data) {
        fragment.hideLoadingView();
        if (data.getCode() == 200) {
            // Passes this callback itself, not the fragment, to the pay listener, which reads
            // fragment from it.
            new XXPopup(fragment.getContext(), "拼团成功！是否立即支付?",
                    "立即支付", "暂不支付", new ZonePtPayClickListener(this),
                    new AvatarClickListener(5))
                    .show();
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        // On failure the loading view is hidden and no message is shown.
        fragment.hideLoadingView();
    }
}
