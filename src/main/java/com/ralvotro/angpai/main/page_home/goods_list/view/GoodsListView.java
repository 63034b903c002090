/*
 * Paged goods search list built on BaseLitsViewGroup, where each page takes two chained POSTs.
 * httpRequestData sends the page and goodsWords to the search endpoint, which returns goods ids
 * plus paging data. request then posts those ids, with goodsWords' column type and label, to the
 * info endpoint. It passes the returned Goods to simpleRequestData with the search call's page
 * numbers. setData stores the filter and starts a reload. refreshLayout and emptyView are optional
 * outer views, finished and shown only when set.
 */
package com.ralvotro.angpai.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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

import app.home.gallery.HomeMultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsListView extends BaseLitsViewGroup {
    public GoodsListView(Context context) {
        super(context);
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        final String url = "https://www.mall.example/api/goods/search/onCondition";
        // goodsWords must already be set, normally through setData, since the request body is
        // built from it.
        final String json = PostClass.post_onCondition(page, goodsWords);
        OKHttp.post(json, url, new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.appContext) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> send) {
                final ListGoodsKey content = send.body().content;
                // The page number and total page count come from the search response and travel
                // into the second call, so paging follows the search rather than the info list.
                GoodsListView.this.request(content.getList(), content.pageNumber, content.totalPage);
            }

            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> send) {
                // A failed search never reaches the second call, so this branch itself marks the
                // list empty, hides loading and ends both refresh states.
                GoodsListView.this.setIsAllEmpty(true);
                GoodsListView.this.hideLoading();
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if(emptyView != null) emptyView.setVisibility(View.VISIBLE);
                
                CmToast.showLong(GoodsListView.this.getContext(),  send.getException().getMessage());
            }
        });
    }


    private void request(List<ListGoodsKey.Item> items, int page, int totalCount) {
        ArrayList<String> goodsIds = new ArrayList<>();
        // Ids keep the search order; an empty search page still sends the info request, with an
        // empty id list.
        for (ListGoodsKey.Item item : items) {
            goodsIds.add(String.valueOf(item.getGoodsId()));
        }

        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = goodsIds;
        // The info request reuses the same filter's column type and label, so goodsWords must
        // still be non-null here.
        postGoods.columnType = goodsWords.columnType;
        postGoods.customizedLabel = goodsWords.customizedLabel;
        final String url = "https://www.mall.example/api/goods/goodsInfo/list";
        String json = JSONTools.toJSON(postGoods);
        OKHttp.post(json, url, new StringCallBack<HttpRoot<List<Goods>>>(MyApp.appContext) {
            @Override
            public void onError(Response<HttpRoot<List<Goods>>> send) {
                GoodsListView.this.setIsAllEmpty(true);
                CmToast.showLong(GoodsListView.this.getContext(),  send.getException().getMessage());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> send) {
                // The empty flag is cleared before the data is handed over, reversing any earlier
                // failure.
                GoodsListView.this.setIsAllEmpty(false);
                List<Goods> goodsList = send.body().content;
                GoodsListView.this.simpleRequestData(goodsList, page, totalCount);
            }

            @Override
            public void onFinish() {
                GoodsListView.this.hideLoading();
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if(emptyView != null) emptyView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public final int setLoading_bg() {
        // A transparent loading background lets the page behind the list show through while
        // loading.
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Starts with an empty HomeMultiTypeAdapter; pages are added later through
        // simpleRequestData.
        return new HomeMultiTypeAdapter(new ArrayList<>());
    }

    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyView;

    // The list's own pull-to-refresh; refreshLayout above is the page's outer one.
    public SmartRefreshLayout getRefresh() {
        return super.refreshLayout;
    }

    public GoodsWords goodsWords;

    /**
     * A null filter is stored without reloading; only non-null words trigger refreshLoading.
     */
    public void setData(GoodsWords words) {
        goodsWords = words;
        if (null != words) {
            refreshLoading();
        }
    }
}
