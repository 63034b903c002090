/*
 * Reuses the prize-list screen for live-stream prizes. It overrides only the title, the row kind
 * given to CartViewAdapter and the page request. List setup and error handling through failed come
 * unchanged from WinListActivity.
 */
package com.ralvotro.angpai.main.page_min.win_list;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.wheel.WheLiveMy;

/**
 * 直播奖品: the prizes won in live streams.
 */
public class LiveWinListActivity extends WinListActivity {

    @Override
    public String title() {
        return "直播奖品";
    }

    @Override
    public int rowType() {
        return 27;
    }

    @Override
    public void load(int page) {
        // The reply has the same paged shape as the parent's draw-prize request; only the item
        // type differs.
        CommonApi.buildMyLive(page).submit(new RequestBack<ResponseData<XPageData<WheLiveMy>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                failed(err.msg);
            }

            @Override
            public void onSuccess(ResponseData<XPageData<WheLiveMy>> data) {
                if (data.getCode() != 200) {
                    failed(data.getMessage());
                    return;
                }
                // The current and last page numbers come straight from the server, not from
                // counting a full page of 30 as the member lists do.
                listView.simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
            }
        });
    }
}
