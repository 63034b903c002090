/*
 * Provides a refreshable list that loads sales statistics with a GET request carrying type 2. Rows
 * are shown through a DakaClientAdapter with the re_rank_item layout. On a perfect response,
 * httpRequestData hands the content's list to simpleRequestData. It then passes the whole content
 * object to the view-change listener with id 100, which RankActivity uses for its summary texts.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.rank_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.ywy.RankRoot;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class RankListView extends BaseLitsViewGroup {
    public RankListView(Context context) {
        super(context);
    }

    public RankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list; rows arrive later through simpleRequestData when
        // the request succeeds.
        return new DakaClientAdapter(R.layout.re_rank_item, 6, new ArrayList<>());
    }

    @Override
    public final void httpRequestData(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        OKHttp.get(params, "https://www.app.example/api/salesman/center/total_statistics",  // hardcoded URL
            new StringCallBack<HttpRoot<RankRoot>>(MyApp.instance) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<RankRoot>> response) {
                    simpleRequestData(response.body().content.list, 0, 0);
                    // RankViewChangeListener ignores the id 100 and reads this content object as
                    // args[0], so the summary texts and the list come from the same response.
                    getListener().onCallback(100, response.body().content);
                }

                @Override
                public void onFinish() {
                    // Because hideLoading sits in onFinish rather than in onSuccessPerfect, the
                    // loading state also ends for responses that are not a perfect success.
                    hideLoading();
                }
            });
    }
}
