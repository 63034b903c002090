/*
 * Callback for one page of the qualification search. It hides the list's loading state when the
 * request finishes. On success it passes the page's items, the current page number and the total
 * count to simpleRequestData.
 */
package com.ralvotro.angpai.main.page_min.information;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.min_bean.InfoBean;

class InfoListView$1 extends StringCallBack<HttpRoot<XPageData<InfoBean>>> {
    final InfoListView listView;

    public InfoListView$1(InfoListView infoListView, Context context) {
        super(context);
        this.listView = infoListView;
    }

    @Override
    public void onFinish() {
        listView.hideLoading();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageData<InfoBean>>> response) {
        // All three values are read from the same content object, so a successful reply has to
        // carry non-null content.
        listView.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.total);
    }
}
