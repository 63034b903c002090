/*
 * Paged rebate goods list that adds a keyword filter to each request. httpRequestData sends the
 * page index, a page size of 30 and keyWords. On success it hands the list, page number and total
 * page count to simpleRequestData and clears the empty state. After each successful page it fires
 * the view-change listener with 100, which the search screen uses to refresh its rebate tip.
 */
package com.ralvotro.angpai.main.page_home.fanli_list;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FanliCoudanListView extends BaseLitsViewGroup {

    /**
     * Set by the search screen before refreshLoading; an empty string is sent as is.
     */
    public String keyWords = "";

    public FanliCoudanListView(Context context) {
        super(context);
    }

    public FanliCoudanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliCoudanListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new CartViewAdapter(4, new ArrayList<>());
    }

    /**
     * Both pull-to-refresh and load-more are turned on for this list.
     */
    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int pageIndex) {
        HashMap<String, Object> modelMap = new HashMap<>();
        modelMap.put("pageNumber", pageIndex);
        modelMap.put("pageSize", 30);
        modelMap.put("keyWords", keyWords);
        OKHttp.get(modelMap, "https://www.shop.example/api/rebate/goodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.appContext) {
            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                // A non-success answer shows the server message and switches to the empty state;
                // hiding the loading is left to onFinish.
                ToastUtils.show(response.body().message);
                setIsAllEmpty(true);
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                // On error the empty state is set and loading is hidden at once, before onFinish
                // runs.
                setIsAllEmpty(true);
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                simpleRequestData(response.body().content.list,
                        response.body().content.pageNumber,
                        response.body().content.totalPage
                );
                // A listener must already be set, as FanliCoudanListActivity does in initListener,
                // before a page succeeds; it runs after the page data has been handed over.
                getListener().onCallback(100);
                setIsAllEmpty(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }
}
