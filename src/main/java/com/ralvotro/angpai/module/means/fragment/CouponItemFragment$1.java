/*
 * Delivers one page of CouponItem results to CouponItemFragment. A code-200 reply passes
 * getContent().getData() to setRequestData at the position fixed in the constructor. A non-200
 * code or a failed request passes null plus a long toast.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.PageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.min_bean.CouponItem;

class CouponItemFragment$1 extends RequestBack<ResponseData<PageResult<CouponItem>>> {
    final CouponItemFragment fragment;
    final int position;

    public CouponItemFragment$1(CouponItemFragment couponItemFragment, int n) {
        this.fragment = couponItemFragment;
        this.position = n;
    }

    public void onFailed(ERR err) {
        this.fragment.setRequestData(this.position, null);
        // The failure toast uses its own fixed text, while a non-200 reply shows the server's
        // message instead.
        CmToast.showLong(this.fragment.getContext(), "\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<PageResult<CouponItem>> responseData) {
        if (responseData.getCode() != 200) {
            this.fragment.setRequestData(this.position, null);
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
            return;
        }
        this.fragment.setRequestData(this.position, responseData.getContent().getData());
    }
}
