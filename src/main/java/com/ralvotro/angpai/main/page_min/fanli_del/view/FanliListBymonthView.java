/*
 * Loads pages of FanliBean rebate rows over HTTP into a list that allows both refresh and
 * load-more. httpRequestData turns the public searchBean, which the owning screen sets before
 * refreshing, into query parameters. On success it hands the page rows to the base list and
 * forwards the whole response content to the registered listener with state 100. Unlike the other
 * two rebate lists, it parses the body as FanliYueRoot and gives the adapter an item layout.
 */
package com.ralvotro.angpai.main.page_min.fanli_del.view;

import android.content.Context;
import android.util.AttributeSet;

import app.adapter2.MultiTypeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.fanli_bean.FanliBean;
import com.ralvotro.angpai.bean.fanli_bean.FanliYueRoot;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;

import java.util.ArrayList;
import java.util.HashMap;

public class FanliListBymonthView extends BaseLitsViewGroup {
    public PostSearchBean searchBean;//搜索内容

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list, and rows arrive only through simpleRequestData.
        return new MultiTypeAdapter(R.layout.re_fanli_item, 12, new ArrayList());
    }

    @Override
    public final void httpRequestData(int page) {
        // A null searchBean is replaced by a new one, so the field reads below cannot throw before
        // any search has been submitted.
        if (searchBean == null) searchBean = new PostSearchBean();
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_number", searchBean.order_ddh);
        map.put("start_time", searchBean.start_time);
        map.put("end_time", searchBean.end_time);
        map.put("time", searchBean.yue_time);
        map.put("page", page);
        // Every request asks for 20 rows, for whatever page number the base list passes in.
        map.put("page_size", 20);
        OKHttp.get(map, "https://www.app.example/api/rebate/byMonth", new StringCallBack<HttpRoot<FanliYueRoot<FanliBean>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<FanliYueRoot<FanliBean>>> response) {
                XPageData pageData = response.body().content.data;
                // current_page and last_page from the response are passed along with the rows, so
                // the base list receives the paging position as well as the data.
                simpleRequestData(pageData.data, pageData.current_page, pageData.last_page);
                getListener().onCallback(100, response.body().content);
            }

            @Override
            public void onFinish() {
                // onFinish is OkGo's end-of-request hook, so the loading view is hidden however
                // the request ends.
                hideLoading();
            }
        });
    }

    public FanliListBymonthView(Context context) {
        super(context);
    }

    public FanliListBymonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliListBymonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
