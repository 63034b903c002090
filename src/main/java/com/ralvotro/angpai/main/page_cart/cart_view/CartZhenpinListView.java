/*
 * Gift-goods list view: setData stores the search words and starts a load, and httpRequestData
 * fetches up to 100 gifts matching those keywords from the salesman gift-list endpoint. Responses
 * feed the BaseLitsViewGroup machinery: a usable page goes to simpleRequestData with its current
 * and last page numbers, and every other outcome marks the list all-empty. The loading indicator
 * is hidden on finish whatever the result.
 */
package com.ralvotro.angpai.main.page_cart.cart_view;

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
import com.ralvotro.angpai.bean.cart_bean.CartZhepBean;
import com.ralvotro.angpai.bean.common.GoodsWords;

import app.adapter2.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CartZhenpinListView extends BaseLitsViewGroup {
    public GoodsWords words;

    public CartZhenpinListView(Context context) {
        super(context);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
    public void httpRequestData(int i) {
        HashMap hashMap = new HashMap();
        hashMap.put("keywords", this.words.keyWords);
        hashMap.put("pageSize", 100);
        hashMap.put("pageNumber", 1);
        OKHttp.get(hashMap, "https://www.shop.example/api/salesman/goods/giftList", new StringCallBack<HttpRoot<XPageData<CartZhepBean>>>(MyApp.appContext) {
            @Override
            public void onError(Response<HttpRoot<XPageData<CartZhepBean>>> response) {
                // A failed request and an unsuccessful server reply both show the all-empty state.
                CartZhenpinListView.this.setIsAllEmpty(true);
            }

            @Override
            public void onFinish() {
                CartZhenpinListView.this.hideLoading();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<CartZhepBean>>> response) {
                CartZhenpinListView.this.setIsAllEmpty(true);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<CartZhepBean>>> response) {
                // A successful reply without a body or content is treated as empty too.
                if (response.body() == null || response.body().content == null) {
                    CartZhenpinListView.this.setIsAllEmpty(true);
                    return;
                }
                CartZhenpinListView.this.setIsAllEmpty(false);
                CartZhenpinListView.this.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);
            }
        });
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup
    public BaseQuickAdapter setAdapter() {
        // Gift rows use layout re_zhp_item with MultiTypeAdapter type 9.
        return new MultiTypeAdapter(R.layout.re_zhp_item, 9, new ArrayList());
    }

    public void setData(GoodsWords goodsWords) {
        this.words = goodsWords;
        // Null words are stored but start no load, so httpRequestData is only reached through here
        // with words set.
        if (goodsWords != null) {
            refreshLoading();
        }
    }

    public CartZhenpinListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CartZhenpinListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
