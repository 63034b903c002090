/*
 * Paged, refreshable goods list for the shop fragment. Query state lives in the public searchBean,
 * which is shared with YwyShopFragment and SearchTextListener. httpRequestData reads the bean's
 * keyword text, records the page number in it and requests one page of 30 goods. The result goes
 * to simpleRequestData in the base class, and the adapter is CartViewAdapter with the
 * re_goods_ywy_list layout.
 */
package com.ralvotro.angpai.main_ywy.page_shop;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

public class YwyGoodsListView extends BaseLitsViewGroup {
    /**
     * Set from outside before loading; if it is still null, the first request creates an empty
     * one.
     */
    public PostSearchBean searchBean;

    public YwyGoodsListView(Context context) {
        super(context);
    }

    public YwyGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YwyGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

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
        List<Goods> ub = new ArrayList<>();
        CartViewAdapter adapter = new CartViewAdapter(R.layout.re_goods_ywy_list, 29, ub);
        return adapter;
    }

    @Override
    public final void httpRequestData(int pageNum) {
        // Creates a bean so that a load can still run when none was assigned.
        if (null == searchBean) {
            searchBean = new PostSearchBean();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("keywords", searchBean.edt_string);
        // Keeps the bean's page in step with the request; for example, loading page 3 sets
        // searchBean.page to 3 and sends page=3 with page_size=30.
        searchBean.page = pageNum;
        map.put("page", pageNum);
        map.put("page_size", 30);
        // Uses the application instance, not an Activity, as the callback's context.
        OKHttp.get(map, "https://shop.example/api/salesman/goods/list", new StringCallBack<HttpRoot<XPageData<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
                simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<Goods>>> response) {
                // Other successful replies show the server's message instead of changing the list.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                // An error marks the whole list empty and shows the exception message as a long
                // toast.
                setIsAllEmpty(true);
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    public final int setLoading_bg() {
        // Makes the loading background transparent.
        return getContext().getColor(R.color.transparent);
    }
}
