/*
 * Pages the member-zone goods into a list that supports both pull-to-refresh and load-more, drawn
 * by the home multi-type adapter. The base list group calls httpRequestData with a page. A 200
 * reply hands the goods, the page and the next page to simpleRequestData. A transport failure or
 * any other code hides the loading state and shows the message as a toast.
 */
package com.ralvotro.angpai.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

import app.home.gallery.HomeMultiTypeAdapter;
import toast.ToastUtils;

/**
 * The member zone's goods, 30 a page.
 */
public class VipListView extends BaseLitsViewGroup {

    public VipListView(Context context) {
        super(context);
    }

    public VipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter is created empty; every row comes from simpleRequestData.
        return new HomeMultiTypeAdapter(new ArrayList<>());
    }

    @Override
    public final boolean isRefresh() {
        // Pull-to-refresh is turned on here, which VipKtListView leaves at the base default.
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildSuperMemberList(page).submit(new RequestBack<ResponseData<JpfPageResult<Goods>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
                ToastUtils.show(err.msg);
            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<Goods>> data) {
                // A non-200 code is treated like a failed request: loading is hidden and the list
                // is not touched.
                if (data.getCode() != 200) {
                    hideLoading();
                    ToastUtils.show(data.getMessage());
                    return;
                }
                // getContent is assumed non-null on a 200 reply. The list inside it may be null,
                // which the next line checks. For example, page 2 with 30 goods passes 3, and page
                // 2 with 29 passes 2.
                List<Goods> goods = data.getContent().getData();
                // A full page means there may be another.
                simpleRequestData(goods, page, goods != null && goods.size() >= 30 ? page + 1 : page);
            }
        });
    }
}
