/*
 * Shows the user's total commission and a paged list of commission records in a pull-to-refresh
 * list. Each initEvery call writes the cached total, asks the home-page request to refresh it
 * through TotalCommissionListener, and loads the next page. Pull-to-refresh clears the list and
 * restarts from page 1, while pulling up appends the following page. All loads go through
 * loadNextPage, which advances page before requesting and steps it back on failure.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.ywy.AsseList;
import app.adapter2.MultiTypeAdapter;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsLeftFragment extends BaseXFragment {

    public SmartRefreshLayout refreshLayout;

    /**
     * Number of the last page requested; 0 means none yet, so the next load asks for page 1.
     */
    public int page = 0;

    public TextView totalCommissionView;

    public RecyclerView recyclerView;

    public List items;

    public MultiTypeAdapter adapter;


    @Override
    public void initCreate(View view) {
        super.initCreate(view);

        items = new ArrayList();
        // The adapter reads from items directly, so adding to items and then notifying it redraws
        // the list.
        adapter = new MultiTypeAdapter(R.layout.re_asse_item, 15, items);
    }

    @Override
    public void initView() {
        super.initView();

        refreshLayout = findViewById(R.id.asse_left_refresh);
        // Load-more runs only on an explicit pull-up, not when the end is reached or the list is
        // shorter than the screen.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        totalCommissionView = findViewById(R.id.asse_jd_all);

        recyclerView = findViewById(R.id.asse_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setEmptyView(R.layout.layout_base_empty, recyclerView);

    }

    @Override
    public void initEvery() {
        super.initEvery();

        // Does nothing until initView has found the total view.
        if (totalCommissionView != null) {
            totalCommissionView.setText(AppUtils.getYwyUserInfo().total_commission);
            PublicHttp.getInstance().getYwyHomePage(new TotalCommissionListener(this));
            loadNextPage();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting to 0 and clearing the no-more flag lets the list start again from page 1
            // and allows further pull-ups.
            page = 0;
            items.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setNoMoreData(false);
            loadNextPage();
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage());
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_assets_left;
    }

    //加载下一页
    public void loadNextPage() {
        // The second argument 1 selects commission records; e.g. after pages 1 and 2 have loaded,
        // ++page requests page 3.
        CommonApi.commissionItem(++page, 1).submit(new RequestBack<ResponseData<CommonListBean<AsseList>>>() {
            @Override
            public void onFailed(ERR err) {
                // Stepping back means the next attempt requests the same page again.
                page--;
                // Both are finished because a load may have been started by either gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(ResponseData<CommonListBean<AsseList>> data) {

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                if (data.getCode() == 200) {

                    // An empty page marks the end, which stops further pull-up loads until the
                    // next refresh.
                    if (data.getContent().isEmpty()) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        items.addAll(data.getContent().list);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

}
