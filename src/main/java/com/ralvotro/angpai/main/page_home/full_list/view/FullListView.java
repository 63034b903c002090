/*
 * Lists all promotions. httpRequestData loads the promotion list through CommonApi and passes it
 * to simpleRequestData of BaseLitsViewGroup. FullListAdapter draws the rows, starting from an
 * empty list, and refresh and load-more are both enabled.
 */
package com.ralvotro.angpai.main.page_home.full_list.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.FullListBean;

import java.util.ArrayList;
import java.util.List;

import home.adapter.FullListAdapter;

public class FullListView extends BaseLitsViewGroup {

    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    public final void httpRequestData(int page) {
        CommonApi.buildFullCombinationList(page).submit(new RequestBack<ResponseData<List<FullListBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR bean) {
                // hideLoading runs on failure as well as on success, so the loading state ends
                // once either a reply or an error arrives.
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<List<FullListBean>> content) {
                hideLoading();
                // The response is a plain list with no page fields, so 0 is passed for both the
                // current and the last page. A code other than 200 shows the server's message and
                // leaves the list unchanged.
                if (content.getCode() == 200)
                    simpleRequestData(content.getContent(), 0, 0);
                else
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
        return new FullListAdapter(new ArrayList<>());
    }

}
