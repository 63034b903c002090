/*
 * Paged goods list for the DIY room, with pull-to-refresh and load-more enabled. setup stores the
 * fragment and the shared PostDiy, then calls refreshLoading. httpRequestData submits
 * buildDiyGoodsList with the page index it receives and that PostDiy. Page number 1 also restyles
 * the fragment header with the banner, color, background and title. Only responses of type 0 feed
 * items into the list and show the search bar and the list; other types hide both.
 */
package com.ralvotro.angpai.main.page_home.diy_room.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.home.gallery.HomeMultiTypeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList;
import com.ralvotro.angpai.bean.base.PostDiy;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.main.page_home.diy_room.DiyListFragment;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.ArrayList;

import toast.ToastUtils;

public class DiyListView extends BaseLitsViewGroup {
    public DiyListView(Context context) {
        super(context);
    }

    public DiyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both come only from setup, so setup must run before any request; without it postDiy is null
     * and httpRequestData only hides loading.
     */
    public DiyListFragment fragment;
    public PostDiy postDiy;

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    public final void setup(DiyListFragment fragment, PostDiy postDiy) {
        this.fragment = fragment;
        this.postDiy = postDiy;
        refreshLoading();
    }

    @Override
    public final void httpRequestData(int index) {
        if(postDiy==null){
            hideLoading();
            return;
        }
        CommonApi.buildDiyGoodsList(index, postDiy).submit(new RequestBack<ResponseData<XPageList<Goods>>>() {
            @Override
            public void onSuccess(ResponseData<XPageList<Goods>> responseData) {
                hideLoading();
                if (responseData.getCode() == 200) {
                    setIsAllEmpty(false);
                    // the first page carries the header styling
                    if(responseData.getContent().pageNumber==1){
                        XPageList<Goods> content = responseData.getContent();
                        try {
                            fragment.imageView.setData(content.appBanner);
                            // Color.parseColor throws IllegalArgumentException on strings it
                            // cannot parse, for example "#12"; the catch below then also skips the
                            // background and title steps.
                            if (!TextUtils.isEmpty(content.appColor)) {
                                fragment.colorLayout.setBackgroundColor(Color.parseColor(content.appColor));
                            }
                            if (!TextUtils.isEmpty(content.appBackGround)) {
                                ImageLoader.loadPlainImage(fragment.imageLayout, content.appBackGround);
                            }
                            if (!TextUtils.isEmpty(content.name)) {
                                ((BaseXActivity) fragment.getContext()).setTitleText(content.name);
                            }
                        } catch (Exception e) {
                            // malformed header data is ignored
                        }
                    }
                    // Pages of any other type add no rows, and their page number and total are not
                    // passed on.
                    if(responseData.getContent().type==0){
                        simpleRequestData(responseData.getContent().list, responseData.getContent().pageNumber, responseData.getContent().totalPage);
                    }
                    if (responseData.getContent().type == 0) {
                        fragment.searchView.setVisibility(VISIBLE);
                        // fragment.listView is this same view, so the type decides its own
                        // visibility as well as the search bar's.
                        fragment.listView.setVisibility(VISIBLE);
                    } else {
                        fragment.searchView.setVisibility(GONE);
                        fragment.listView.setVisibility(GONE);
                    }
                } else {
                    // A non-200 code marks the list all-empty, feeds an empty list as page 0 of 0
                    // and shows the server message.
                    setIsAllEmpty(true);
                    simpleRequestData(new ArrayList<>(), 0, 0);
                    ToastUtils.show(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed request takes the same empty path, page 0 of 0, but shows no message.
                setIsAllEmpty(true);
                simpleRequestData(new ArrayList<>(), 0, 0);
                hideLoading();
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Same adapter class that DiySearchView builds, here with re_diy_item and 4 instead of
        // re_diy_search and 5.
        return new HomeMultiTypeAdapter(R.layout.re_diy_item,4,new ArrayList());
    }
}
