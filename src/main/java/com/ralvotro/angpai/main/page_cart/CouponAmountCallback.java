package com.ralvotro.angpai.main.page_cart;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.cart_bean.CouponBean;

/**
 * Shows or hides the cart's coupon and discount rows based on a coupon response, and always hides
 * the loading view first. A failure or any non-200 code hides all three views. On 200 the coupon
 * row shows only when reminder is non-empty. The discount row and the detail view appear together
 * only when denomination is positive.
 */
class CouponAmountCallback extends RequestBack<ResponseData<CouponBean>> {
    final CartFragment fragment;

    public CouponAmountCallback(CartFragment cartFragment) {
        fragment = cartFragment;
    }

    public void onStart() {
    }

    public void onFailed(ERR err) {
        fragment.hideLoadingView();
        fragment.couponPriceLayout.setVisibility(View.GONE);
        fragment.discountPriceLayout.setVisibility(View.GONE);
        fragment.discountDetailView.setVisibility(View.GONE);
    }

    public void onSuccess(ResponseData<CouponBean> baseEntity) {
        fragment.hideLoadingView();
        if (baseEntity.getCode() == 200) {
            // TextUtils.isEmpty treats both null and an empty reminder as empty, and either one
            // hides the coupon row.
            if (TextUtils.isEmpty(baseEntity.getContent().reminder)) {
                fragment.couponPriceLayout.setVisibility(View.GONE);
            } else {
                fragment.couponPriceLayout.setVisibility(View.VISIBLE);
                // Html.fromHtml parses the reminder's markup into styled text.
                fragment.discountText.setText(Html.fromHtml(baseEntity.getContent().reminder));
            }
            // Example: a denomination of 5.0 shows both views, while 0.0 or a negative value hides
            // them.
            if (baseEntity.getContent().denomination > 0.0d) {
                fragment.discountPriceLayout.setVisibility(View.VISIBLE);
                fragment.discountDetailView.setVisibility(View.VISIBLE);
                return;
            }
            fragment.discountPriceLayout.setVisibility(View.GONE);
            fragment.discountDetailView.setVisibility(View.GONE);
            return;
        }
        fragment.couponPriceLayout.setVisibility(View.GONE);
        fragment.discountPriceLayout.setVisibility(View.GONE);
        fragment.discountDetailView.setVisibility(View.GONE);
    }
}
