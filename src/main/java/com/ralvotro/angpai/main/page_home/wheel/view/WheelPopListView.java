/*
 * Paged list of the user's wheel awards, built on BaseLitsViewGroup. It answers true to both
 * isRefresh and isLoadMore, supplies a MultiTypeGoodsAdapter over re_wheel_item with type 16, and
 * fetches each page through CommonApi.buildMy. A successful page goes to simpleRequestData, and
 * any other reply or a failure only hides the loading indicator.
 */
package com.ralvotro.angpai.main.page_home.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.wheel.WheAward;

import app.adapter.ClickDispatcher;
import app.adapter.MultiTypeGoodsAdapter;

import java.util.ArrayList;

/**
 * The prizes the user has won on the wheel (draw/my_award), a page at a time.
 */
public class WheelPopListView extends BaseLitsViewGroup {
    public WheelPopListView(Context context) {
        super(context);
    }

    public WheelPopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MultiTypeGoodsAdapter(R.layout.re_wheel_item, 16, new ArrayList<>());
    }

    @Override
    public View setEmptyView() {
        View empty = super.setEmptyView();
        // Tapping the empty view dispatches click type 27 through ClickDispatcher.
        empty.setOnClickListener(new ClickDispatcher(this, 27));
        return empty;
    }

    @Override
    public void httpRequestData(int page) {
        CommonApi.buildMy(page).submit(new RequestBack<ResponseData<XPageData<WheAward>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<XPageData<WheAward>> data) {
                // A non-200 code or missing content is handled like a failure: only hideLoading
                // runs, and no data is passed on.
                if (data.getCode() == 200 && data.getContent() != null) {
                    // The page's items are passed to the base class together with its current_page
                    // and last_page.
                    simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }
        });
    }
}
