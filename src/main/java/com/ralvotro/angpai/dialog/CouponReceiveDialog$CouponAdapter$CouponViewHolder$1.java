/*
 * Callback for a request about one CouponItem. It keeps that item and writes its status from the
 * response code or from a failure, and it does not use the holder passed to the constructor.
 */
package com.ralvotro.angpai.dialog;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.min_bean.CouponItem;

class CouponReceiveDialog$CouponAdapter$CouponViewHolder$1 extends RequestBack<ResponseData<String>> {
    ClickableListAdapter this$2;
    /**
     * Set once in the constructor, and both callbacks change this same item object.
     */
    final CouponItem $couponItem;

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onStart() {
    }

    public CouponReceiveDialog$CouponAdapter$CouponViewHolder$1(ClickableListAdapter holder, CouponItem couponItem) {
        this.$couponItem = couponItem;
    }

    // Every outcome updates the coupon item's status.
    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onSuccess(ResponseData<String> baseDataResponse) {
        if (baseDataResponse.getCode() == 200) {
            // defaultState is 0, assigned in ClickableListAdapter's static block.
            int state = ClickableListAdapter.defaultState;
            this.$couponItem.setStatus(state);
        } else {
            this.$couponItem.setStatus(0);
        }
    }

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onFailed(ERR err) {
        this.$couponItem.setStatus(0);
    }
}
