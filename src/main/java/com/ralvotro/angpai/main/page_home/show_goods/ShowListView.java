/*
 * A goods list built on BaseLitsViewGroup that supports both refresh and load-more. Loading one
 * page takes two chained POSTs. First, httpRequestData searches with the GoodsWords filter, which
 * returns one page of goods ids plus paging numbers. Then post_goodsInfo sends those ids, along
 * with the filter's columnType and customizedLabel, to fetch full Goods records, which
 * simpleRequestData passes to the list. Both requests read the goodsWords field, so setData has to
 * store it before any load, and setData starts a load itself when the filter is not null.
 */
package com.ralvotro.angpai.main.page_home.show_goods;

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
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.base.xxbase.http.post.PostClass;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.common.ListGoodsKey;
import com.ralvotro.angpai.bean.common.PostGoods;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ShowListView
 */
public class ShowListView extends BaseLitsViewGroup {

    /**
     * The filter shared by the search request and the details request; it stays null until setData
     * is called.
     */
    public GoodsWords goodsWords;


    @Override public final boolean isLoadMore() { return true; }

    @Override public final boolean isRefresh() { return true; }

    @Override public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list, which simpleRequestData fills after each
        // successful details request.
        return new CartViewAdapter(R.layout.re_show_goods, 14, new ArrayList<>());
    }

    @Override public final void httpRequestData(int pageIndex) {
        // The page index comes from the base class on refresh or load-more and is serialized
        // together with the filter into the search body.
        String postString = PostClass.post_onCondition(pageIndex, goodsWords);
        String url = "https://www.shop.example/api/goods/search/onCondition";
        OKHttp.post(postString, url, new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.appContext) {
            @Override public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                // The loading indicator is hidden here because the details request, whose onFinish
                // normally hides it, is never sent after a failed search.
                setIsAllEmpty(true);
                hideLoading();
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
                ListGoodsKey listGoodsKey = response.body().content;
                // The pageNumber and totalPage values from the search are passed on unchanged so
                // they reach simpleRequestData together with the goods from the second request.
                post_goodsInfo(listGoodsKey.getList(), listGoodsKey.pageNumber, listGoodsKey.totalPage);
            }
        });
    }

    private void post_goodsInfo(List<ListGoodsKey.Item> items, int pageNumber, int totalPage) {
        ArrayList<String> goodsIdList = new ArrayList<>();
        // Ids are turned into strings and keep the search order; an empty page gives an empty id
        // list, which is still posted.
        for (ListGoodsKey.Item it : items) {
            goodsIdList.add(String.valueOf(it.getGoodsId()));
        }
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = goodsIdList;
        postGoods.columnType = goodsWords.columnType;
        postGoods.customizedLabel = goodsWords.customizedLabel;
        String postString = JSONTools.toJSON(postGoods);
        String url = "https://www.shop.example/api/goods/goodsInfo/list";
        OKHttp.post(postString, url, new StringCallBack<HttpRoot<List<Goods>>>(MyApp.appContext) {
            @Override public void onError(Response<HttpRoot<List<Goods>>> response) {
                setIsAllEmpty(true);
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            // OkGo calls onFinish after either success or error, so the indicator is hidden on
            // both paths of the second request.
            @Override public void onFinish() { hideLoading(); }

            @Override public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
                // The empty flag is cleared before the goods and the search's paging values are
                // handed to the base class.
                setIsAllEmpty(false);
                List<Goods> list = response.body().content;
                simpleRequestData(list, pageNumber, totalPage);
            }
        });
    }

    public ShowListView(Context context) {
        super(context);
    }

    public ShowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing null only stores the null and does not start a load.
     */
    public void setData(GoodsWords goodsWords) {
        this.goodsWords = goodsWords;
        if (goodsWords != null) { refreshLoading(); }
    }
}
