/*
 * Paged list of complaints and suggestions. httpRequestData fetches one page from the complaint
 * list endpoint. It passes the items, current_page and last_page to simpleRequestData, and rows
 * are drawn by the adapter from setAdapter. A separate layout is shown when the list is empty. The
 * loading state is cleared on both failure and success, and a non-200 code only shows the server
 * message.
 */
package com.ralvotro.angpai.main.page_home.live_2026.live_ts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.live_bean.LiveTsBean;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;

import toast.ToastUtils;

public class LiveTsListView extends BaseLitsViewGroup {
    public LiveTsListView(Context context) {
        super(context);
    }

    public LiveTsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int page) {
        // The page number comes from the caller, unlike the goods list, which ignores it.
        CommonApi.buildComplainList(page).submit(new RequestBack<ResponseData<XPageData<LiveTsBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<LiveTsBean>> pageDataResponseData) {
                hideLoading();
                if (pageDataResponseData.getCode() == 200) {
                    // Real page numbers are passed here, for example current_page 1 with last_page
                    // 3 for the first of three pages.
                    simpleRequestData(pageDataResponseData.getContent().data, pageDataResponseData.getContent().current_page, pageDataResponseData.getContent().last_page);
                } else {
                    ToastUtils.show(pageDataResponseData.getMessage());
                }
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new CartViewAdapter(R.layout.re_list_ts_item, 8, new ArrayList<>());
    }

    @Override
    public final View setEmptyView() {
        return getEmpView();
    }

    private View getEmpView() {
        // Inflated without a parent, so each call creates a new empty view.
        return View.inflate(getContext(), R.layout.layout_list_empty_ts, null);
    }

}
