/*
 * Runs a points-for-coupon exchange when the confirm action of the exchange popup fires, with
 * double taps filtered by SingleClickListener. It shows the activity's loading view and submits
 * the exchange for the coupon's id. On any server reply it hides the loader, refreshes the coupon
 * list and toasts either a success message or the server's message. A failed request only hides
 * the loader.
 */
package com.ralvotro.angpai.main.page_min.duihuan_coupon;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.GdelConpen;
import com.ralvotro.angpai.tools.SingleClickListener;
import toast.ToastUtils;

import java.util.List;

public final class CouponExchangeListener extends SingleClickListener {
    public final CouponItemClickListener listener;
    /**
     * The coupon captured when the popup was built; its id names the coupon to exchange.
     */
    public final GdelConpen coupon;

    public CouponExchangeListener(CouponItemClickListener listener, GdelConpen coupon) {
        this.listener = listener;
        this.coupon = coupon;
    }

    @Override
    public void onNoDoubleClick(View v) {

       // The activity is reached through the row listener, which keeps the reference.
       final DuihuanCouponActivity activity = listener.activity;
       int id = coupon.id;
        int defaultType = DuihuanCouponActivity.DEFAULT_TYPE;
        activity.showLoadingView();
        CommonApi.buildExchangeCoupon(id).submit(new RequestBack<ResponseData<List<Object>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                activity.hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<List<Object>> file) {
                activity.hideLoadingView();
                // The list reloads whatever the code, so points and coupon states always come
                // fresh from the server.
                activity.listView.refresh();
                if (file.getCode() == 200) {
                    ToastUtils.show( "兑换成功");
                } else {
                    ToastUtils.show(file.getMessage());
                }
            }
        });
    }
}
