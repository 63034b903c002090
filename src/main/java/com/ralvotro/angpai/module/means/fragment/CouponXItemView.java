/*
 * List view group that shows coupons for a code set through setUpData. setUpData stores the code,
 * marks it as selected in the adapter and calls refreshLoading. httpRequestData turns the code
 * into an int and submits the coupon request, whose callback CouponXItemView$1 fills the list.
 * setAdapter must have run before setUpData, because setUpData writes into couponAdapter.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.main.page_home.coupon_new.CouponListAdapter;

import java.util.ArrayList;

public class CouponXItemView extends BaseLitsViewGroup {
    public String couponCode;
    public CouponListAdapter couponAdapter;

    public CouponXItemView(Context context) {
        super(context);
    }

    public CouponXItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CouponXItemView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    @Override
    public void httpRequestData(int n) {
        // The incoming argument is overwritten. A couponCode that is null or not an integer, such
        // as "A1", is logged and the request goes out with 0.
        n = 0;
        try {
            n = Integer.parseInt(this.couponCode);
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        CommonApi.buildCouponsApi(n).submit(new CouponXItemView$1(this));
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        this.couponAdapter = new CouponListAdapter(new ArrayList());
        return this.couponAdapter;
    }

    public void setUpData(String string) {
        this.couponCode = string;
        this.couponAdapter.selected = string;
        this.refreshLoading();
    }
}
