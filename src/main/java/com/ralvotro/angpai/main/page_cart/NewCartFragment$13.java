package com.ralvotro.angpai.main.page_cart;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.cart_bean.CouponDelBean;
import com.ralvotro.angpai.main.page_cart.pop.CartConpenPop;

import toast.ToastUtils;

/**
 * Handles a coupon detail response for the cart. Every outcome first hides the fragment's loading
 * view. A 200 response then opens a CartConpenPop with the content as its single argument, any
 * other code toasts the server message, and a failure toasts a fixed message.
 */
class NewCartFragment$13 extends RequestBack<ResponseData<CouponDelBean>> {
    final CartFragment fragment;

    public NewCartFragment$13(CartFragment cartFragment) {
        fragment = cartFragment;
    }

    public void onStart() {
    }

    public void onFailed(ERR err) {
        fragment.hideLoadingView();
        ToastUtils.show("暂无优惠券详细信息");
    }

    public void onSuccess(ResponseData<CouponDelBean> baseEntity) {
        fragment.hideLoadingView();
        if (baseEntity.getCode() == 200) {
            // The content is wrapped in an Object array, which the popup's constructor takes as
            // its extra arguments.
            new CartConpenPop(fragment.getContext(), 1, new Object[]{baseEntity.getContent()}).show();
        } else {
            ToastUtils.show(baseEntity.getMessage());
        }
    }
}
