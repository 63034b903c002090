/*
 * Paged list of customer purchase rankings built on BaseLitsViewGroup. It supplies an empty
 * DakaClientAdapter and answers the base class's refresh, load-more and error flags. On each data
 * request it posts searchBean through PublicHttp.getGoumaibang with a GoodsRankCallback that
 * receives this view.
 */
package com.ralvotro.angpai.main_ywy.page_console.console_del;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;

import consoledel.GoodsRankCallback;

import java.util.ArrayList;

public class ConsoleGmListView extends BaseLitsViewGroup {

    /**
     * Public so an owner can set filters. If it is still null when a request starts,
     * httpRequestData creates a blank one.
     */
    public PostSearchBean searchBean;

    public ConsoleGmListView(Context context) {
        super(context);
    }

    public ConsoleGmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsoleGmListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
    public final boolean isErr() {
        return false;
    }

    private View getTopView() {
        return View.inflate(getContext(), R.layout.view_cons_top, null);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Returns a fresh adapter over an empty list on every call; 11 is the same argument
        // ConsoleListView passes.
        ArrayList data = new ArrayList();
        DakaClientAdapter mAdapter = new DakaClientAdapter(11, false, data);
        return mAdapter;
    }

    @Override
    public final void httpRequestData(int url) {
        // A bean created here has only default fields, without the limit of 100 that the detail
        // activities set on theirs.
        if(searchBean == null) searchBean = new PostSearchBean();
        PublicHttp.getInstance().getGoumaibang(searchBean, new GoodsRankCallback(this));
    }
}
