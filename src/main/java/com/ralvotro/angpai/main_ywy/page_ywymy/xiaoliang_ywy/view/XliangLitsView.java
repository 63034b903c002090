/*
 * Refreshable, paged list of sales-statistics rows. The base list group calls httpRequestData with
 * a page number. That method turns searchBean into query parameters, sends a GET request, and
 * passes the returned rows and page numbers to simpleRequestData. It hides the loading state in
 * onFinish. Both refresh and load-more are switched on.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.bean.ywy.XiaoliangBean;

import java.util.ArrayList;
import java.util.HashMap;

import app.home.gallery.HomeMultiTypeAdapter;

public class XliangLitsView extends BaseLitsViewGroup {
    public XliangLitsView(Context context) {
        super(context);
    }

    public XliangLitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XliangLitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The owning activity sets this field. If it is still null when a page is requested,
     * httpRequestData creates an empty bean so the query runs with default field values.
     */
    public PostSearchBean searchBean;

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_xliang_item layout and adapter type 9. The list starts empty and is
        // filled by the paging code.
        return new HomeMultiTypeAdapter(R.layout.re_xliang_item, 9, new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int page) {
        if (searchBean == null) {
            searchBean = new PostSearchBean();
        }
        HashMap map = new HashMap();
        map.put("start", searchBean.start_time);
        map.put("end", searchBean.end_time);
        map.put("keyword", searchBean.edt_string);

        map.put("sortOrder", searchBean.sortOrder);
        map.put("sortField", searchBean.sortField);

        map.put("pageSize", searchBean.page_size);
        // The requested page is stored back into the bean. For example, loading page 3 leaves
        // searchBean.page at 3 before any reply arrives.
        searchBean.page = page;
        map.put("pageNumber", page);



        OKHttp.get(map, "https://www.shop.example/api/salesman/center/goods_sale_statistics", new StringCallBack<HttpRoot<XPageData<XiaoliangBean>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<XiaoliangBean>>> response) {
                // The rows, the current page and the last page from the reply go to the base class
                // together. If the body or content is null, this line throws inside the callback.
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });


    }
}
