/*
 * Paged list of the goods in one promotion. setIds stores the promotion id and starts a reload.
 * httpRequestData asks CommonApi for one page of that promotion's goods and hands the items, with
 * the server's current and last page numbers, to simpleRequestData of BaseLitsViewGroup. Refresh
 * and load-more are both on, and HomeMultiTypeAdapter draws the rows with the re_full_goods_add
 * layout.
 */
package com.ralvotro.angpai.main.page_home.full_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.home_bean.FullListBean;

import java.util.ArrayList;

import app.home.gallery.HomeMultiTypeAdapter;

public class FullDelListView extends BaseLitsViewGroup {

    public FullDelListView(Context context) {
        super(context);
    }

    public FullDelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullDelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //-------------------------------------------------------------------------------------------------
    public int activityId;
    /**
     * The id is stored before refreshLoading so that any request built afterwards targets this
     * promotion. Until setIds runs, activityId keeps its default of 0.
     */
    public void setIds(FullListBean bean) {
        this.activityId = bean.id;
        refreshLoading();
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildFullCombinationInfo(activityId, page).submit(new RequestBack<ResponseData<XPageData<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR bean) {
                // The loading state is cleared on failure as well as on success, so the list does
                // not stay in loading after an error.
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<Goods>> content) {
                hideLoading();
                // Only code 200 feeds the list. For example, current_page 2 and last_page 5 are
                // passed on unchanged together with that page's items. Any other code shows the
                // server's message and leaves the list as it was.
                if (content.getCode() == 200) {
                    int cPage = content.getContent().current_page;
                    int pageCount = content.getContent().last_page;
                    simpleRequestData(content.getContent().data, cPage, pageCount);
                } else
                    CmToast.showLong(getContext(), content.getMessage());
            }
        });
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new HomeMultiTypeAdapter(R.layout.re_full_goods_add, 7, new ArrayList());
    }

}
