/*
 * Supplies the paging hooks of BaseLitsViewGroup for a device goods list. setAdapter creates the
 * adapter, and httpRequestData fetches one page of twenty. isLoadMore and isRefresh turn on both
 * gestures. Each response goes to simpleRequestData along with its current and last page numbers,
 * and onFinish hides the loading indicator.
 */
package com.ralvotro.angpai.main.page_home.home.z_tow_home.apparatus_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.goods.Goods;

import app.home.gallery.HomeMultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Paged device (器械) goods of the qx_recommended_floor. When page 1 has loaded it reports 101, so
 * the host reloads its headers with the list.
 */
public class ApparListView extends BaseLitsViewGroup {
    public ApparListView(Context context) {
        super(context);
    }

    public ApparListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new HomeMultiTypeAdapter(new ArrayList());
    }

    @Override
    public final void httpRequestData(final int page) {
        Map m = new HashMap();
        m.put("client_type", 1);
        // The page number is sent as given, with no offset.
        m.put("pageNumber", page);
        m.put("pageSize", 20);
        // The anonymous callback captures page, so onFinish can tell whether this request was for
        // the first page.
        OKHttp.get(m, "https://www.mall.example/api/promotion/ad/intact/qx_recommended_floor", new StringCallBack<HttpRoot<XPageData<Goods>>>(getContext()) {
            @Override
            public void onFinish() {
                hideLoading();
                // A page number of 0 or 1 counts as the first page here.
                if (page <= 1) {
                    getListener().onCallback(101);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                // Any exception while reading the body, such as a null content, is logged and not
                // rethrown, so a malformed response does not crash the callback.
                try {
                    simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }
}
