/*
 * Paged list of coupon-package orders built on BaseLitsViewGroup. It supplies a CartViewAdapter
 * using the re_coupor_item row layout and reports that refresh is on. For each page request it
 * fetches orders through CommonApi and hands the rows, plus the current and last page numbers,
 * back to the base class via simpleRequestData. The loading indicator is hidden on both success
 * and failure.
 */
package com.ralvotro.angpai.main.page_min.coupon_order.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.coupon.CouponShopOrder;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;

import toast.ToastUtils;

public class CouporListView extends BaseLitsViewGroup {

    public CouporListView(Context context) {
        super(context);
    }

    public CouporListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouporListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list, which is filled only through simpleRequestData.
        return new CartViewAdapter(R.layout.re_coupor_item, 16, new ArrayList<>());
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.getCouponPackageOrderList().submit(new RequestBack<ResponseData<XPageData<CouponShopOrder>>>() {
            @Override
            public void onFailed(ERR err) {
                // On failure only the loader is hidden; no message is shown and the existing rows
                // stay.
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<CouponShopOrder>> data) {
                hideLoading();
                // On code 200, the rows, current_page and last_page all come from the same
                // payload. Any other code shows the server message and leaves the list data
                // untouched.
                if (data.getCode() == 200) {
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onStart() {

            }
        });

    }


}
