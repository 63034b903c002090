/*
 * Loads the brand area, with banners and a three-column grid of brands, for the current keyword.
 * One request fills both the banner view and the list. The banner view must be set before a
 * successful response arrives.
 */
package com.ralvotro.angpai.main.page_home.brand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NewBrandBean;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;

public class BrandListView extends BaseLitsViewGroup {
    /**
     * Set by setBannerView; it is dereferenced on every successful response, so it must be set
     * before the first request returns.
     */
    public BrandBannerView bannerView;
    // Search keyword sent with the brand request
    public String keyword = "";

    public BrandListView(Context context) {
        super(context);
    }
    public BrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BrandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setBannerView(BrandBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void httpRequestData(final int pager) {
        // The second argument is fixed at 0 and pager is not used here, so each load asks for the
        // same data for the current keyword.
        CommonApi.buildBrandAreaApi(keyword, 0)
                .submit(new RequestBack<ResponseData<NewBrandBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(ERR err) {
                        // A failed request only hides the loading view; the banner and list keep
                        // what they showed before.
                        hideLoadingView();
                    }

                    @Override
                    public void onSuccess(ResponseData<NewBrandBean> bean) {
                        hideLoadingView();
                        // Only code 200 counts as success; any other code shows the server message
                        // in a long toast and leaves the banner and list unchanged.
                        if (bean.getCode() == 200) {
                            bannerView.setAdvDatas(bean.getContent().banner);
                            // The paging arguments are both 0 here.
                            simpleRequestData(bean.getContent().list, 0, 0);
                        } else {
                            CmToast.showLong(getContext(),bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        // The grid has three columns, so a list of 7 brands fills 3 rows, the last holding one
        // item.
        return new GridLayoutManager(getContext(),3);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new CartViewAdapter(R.layout.item_list_bind2, 2, new ArrayList<>());
    }
    @Override
    public final boolean isRefresh() {
        // Returning true turns on refresh for this list in the base class.
        return true;
    }
}
