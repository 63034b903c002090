/*
 * Lists the user's draw prizes in a paged list that initView builds. The list is an anonymous
 * BaseLitsViewGroup whose title, row kind and page loading all come from the overridable title,
 * rowType and load, so a subclass can point the screen at another prize source. On a 200 reply,
 * load passes the items with the server's current and last page to simpleRequestData. Every
 * failure goes through failed.
 */
package com.ralvotro.angpai.main.page_min.win_list;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseLitsViewGroup;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.home_bean.wheel.WheMy;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;

import toast.ToastUtils;

/**
 * 中奖记录: the user's lucky-draw prizes and whether each has been sent.
 */
public class WinListActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Assigned in initView; load and failed both use it, so neither can run before the view is
     * built.
     */
    public BaseLitsViewGroup listView;

    public String title() {
        return "中奖记录";
    }

    /** The CartViewAdapter row kind: 26 draw prizes, 27 live prizes. */
    public int rowType() {
        return 26;
    }

    public void load(int page) {
        CommonApi.buildMy(page).submit(new RequestBack<ResponseData<XPageData<WheMy>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                failed(err.msg);
            }

            @Override
            public void onSuccess(ResponseData<XPageData<WheMy>> data) {
                if (data.getCode() != 200) {
                    failed(data.getMessage());
                    return;
                }
                // The paging is handed over exactly as the server reports it in current_page and
                // last_page.
                listView.simpleRequestData(data.getContent().data, data.getContent().current_page, data.getContent().last_page);
            }
        });
    }

    /**
     * Used by both failure paths here and by subclasses, so hiding the loading state and showing
     * the toast stay the same everywhere.
     */
    public void failed(String message) {
        listView.hideLoading();
        ToastUtils.show(message);
    }

    @Override
    public final void initView() {
        super.initView();
        // title() is a virtual call, so a subclass's title is used even though this method is
        // final.
        setTitleText(title());
        listView = new BaseLitsViewGroup(this) {
            @Override
            public BaseQuickAdapter setAdapter() {
                // rowType() is read when the adapter is created, so a subclass's row kind reaches
                // CartViewAdapter.
                return new CartViewAdapter(R.layout.pages_item_win, rowType(), new ArrayList<>());
            }

            @Override
            public boolean isLoadMore() {
                return true;
            }

            @Override
            public void httpRequestData(int page) {
                // Each page request goes through load, so overriding load alone changes where the
                // rows come from.
                load(page);
            }
        };
        ((FrameLayout) findViewById(R.id.pages_frame)).addView(listView);
        listView.refreshLoading();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pages_activity_frame;
    }
}
