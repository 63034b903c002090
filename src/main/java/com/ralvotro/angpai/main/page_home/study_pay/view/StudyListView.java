/*
 * A list view that loads study courses over HTTP and hands them to its list base class. setAdapter
 * supplies a HomeMultiTypeAdapter for the course item layout. httpRequestData builds the query
 * from the public type and category fields, calls the course list endpoint, and on success passes
 * the returned page's data to simpleRequestData. Callers should set type and category before a
 * request, since both are read while the query is built.
 */
package com.ralvotro.angpai.main.page_home.study_pay.view;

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
import com.ralvotro.angpai.bean.study_bean.StudyBean;
import com.ralvotro.angpai.bean.study_bean.StudyTabBean;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter3.HomeMultiTypeAdapter;

public class StudyListView extends BaseLitsViewGroup {

    public StudyListView(Context context) {
        super(context);
    }

    public StudyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new HomeMultiTypeAdapter(R.layout.re_study_item,  2,new ArrayList());
    }
    /**
     * Sent as the type query parameter. If it is never set, 0 is sent.
     */
    public int type;
    /**
     * Supplies category_id. A null value is replaced with a new StudyTabBean on the next request.
     */
    public StudyTabBean category;

    @Override
    public final void httpRequestData(int page) {
        // A blank StudyTabBean avoids a null dereference, so the request still goes out with that
        // bean's default id.
        if (category==null)
        category = new StudyTabBean();
        HashMap map = new HashMap();
        // 一次请求第一页的全部课程
        map.put("page", 1);
        map.put("page_size", 200);
        map.put("category_id", category.id);
        map.put("type", type);
        OKHttp.get(map, "https://www.app.example/api/study/course/list", new StringCallBack<HttpRoot<XPageData<StudyBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<StudyBean>>> response) {
                // The body's content holds the page wrapper, and its data list becomes the list's
                // items.
                HttpRoot<XPageData<StudyBean>> httpRoot = response.body();
                XPageData<StudyBean> xPageData = httpRoot.content;
                simpleRequestData(xPageData.data, 0, 0);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
