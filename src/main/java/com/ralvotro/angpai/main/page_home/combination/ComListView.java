/*
 * Refreshable, pageable list of bundles backed by ComAdapter. Each page request fetches one page
 * from the pack list API. On code 200, every bundle's quantity is preset to its minimum, and the
 * page is passed to simpleRequestData with its current and last page numbers. Any other code shows
 * the server message. The loading indicator is hidden on both success and failure.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageList;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.ComBean;

import java.util.ArrayList;

public class ComListView extends BaseLitsViewGroup {


    public ComListView(Context context) {
        super(context);
    }

    public ComListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Starts with an empty list; rows arrive through httpRequestData.
        return new ComAdapter(R.layout.re_com, new ArrayList<>());
    }

    @Override
    public void httpRequestData(int page) {
        CommonApi.buildPackList(page).submit(new RequestBack<ResponseData<XPageList<ComBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<XPageList<ComBean>> info) {
                hideLoading();
                if (info.getCode() == 200) {
                    // Presetting num to minimum makes the popup open at the smallest allowed
                    // quantity; for example, a bundle with minimum 3 opens showing 3.
                    for (int i = 0; i < info.getContent().list.size(); i++) {
                        info.getContent().list.get(i).num=info.getContent().list.get(i).minimum;
                    }
                    simpleRequestData(info.getContent().list, info.getContent().current_page, info.getContent().last_page);

                } else {
                    CmToast.showLong(getContext(), info.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A network failure shows a generic message, because there is no server text to
                // show.
                hideLoading();
                CmToast.showLong(getContext(), "获取失败,请检查网络");
            }
        });

    }


}
