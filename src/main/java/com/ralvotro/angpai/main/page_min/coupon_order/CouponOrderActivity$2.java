/*
 * Callback for a request that returns a RecOkBean payload. It hides the activity's loading view
 * when the request fails or succeeds. When the response code is not 200, it toasts the server's
 * message.
 */
package com.ralvotro.angpai.main.page_min.coupon_order;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.rec_bean.RecOkBean;

import toast.ToastUtils;

class CouponOrderActivity$2 extends RequestBack<ResponseData<RecOkBean>> {

        final CouponOrderActivity activity;

        public CouponOrderActivity$2(CouponOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailed(ERR err) {
            activity.hideLoadingView();
        }

        @Override
        public void onSuccess(ResponseData<RecOkBean> data) {
            activity.hideLoadingView();
            // A 200 reply does nothing here beyond hiding the loader.
            if (data.getCode() != 200) {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onStart() {

        }
    }
