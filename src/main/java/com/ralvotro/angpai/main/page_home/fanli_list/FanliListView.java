/*
 * Paged rebate goods list without a keyword or a tip callback. httpRequestData asks for one page
 * of 30 goods and passes the list, page number and total pages to simpleRequestData. Success
 * clears the empty state. A non-success answer shows the server message and sets the empty state,
 * and an error sets it and hides loading at once. onFinish also hides loading after the base
 * handling.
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

public class FanliListView extends BaseLitsViewGroup {

    public FanliListView(Context context) {
        super(context);
    }

    public FanliListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Uses the cart adapter with type 4, the same setup as FanliCoudanListView.
        return new CartViewAdapter(4, new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int pageIndex) {
        HashMap<String, Object> modelMap = new HashMap<>();
        modelMap.put("pageNumber", pageIndex);
        modelMap.put("pageSize", 30);
        // The callback is built with the application context, not the hosting activity.
        OKHttp.get(modelMap, "https://www.shop.example/api/rebate/goodsList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.appContext) {
            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                ToastUtils.show(response.body().message);
                setIsAllEmpty(true);
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                setIsAllEmpty(true);
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                simpleRequestData(response.body().content.list,
                        response.body().content.pageNumber,
                        response.body().content.totalPage
                );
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
