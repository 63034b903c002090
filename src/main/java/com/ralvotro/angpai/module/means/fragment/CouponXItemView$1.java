/*
 * Receives the coupon list requested by CouponXItemView.httpRequestData and fills the view through
 * simpleRequestData. Unlike the fragment callbacks, it keeps no position and hides the view's
 * loading state itself.
 */
package com.ralvotro.angpai.module.means.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.PageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.min_bean.CouponItem;

class CouponXItemView$1 extends RequestBack<ResponseData<PageResult<CouponItem>>> {
    final CouponXItemView view;

    public CouponXItemView$1(CouponXItemView couponXItemView) {
        this.view = couponXItemView;
    }

    public void onFailed(ERR err) {
        this.view.hideLoading();
        CmToast.showLong(this.view.getContext(), "\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
    }

    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<PageResult<CouponItem>> responseData) {
        // hideLoading runs before the code check, so the indicator clears on success and on error;
        // a non-200 reply only shows the server message and skips simpleRequestData.
        this.view.hideLoading();
        if (responseData.getCode() != 200) {
            CmToast.showLong(this.view.getContext(), responseData.getMessage());
            return;
        }
        this.view.simpleRequestData(responseData.getContent().getData(), 0, 0);
    }
}
