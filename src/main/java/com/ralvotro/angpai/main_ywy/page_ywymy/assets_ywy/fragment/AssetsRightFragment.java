/*
 * Shows the withdrawable commission, a withdraw button and a paged list of withdrawable-commission
 * records in a pull-to-refresh list. initData shows a loading overlay and loads the first page,
 * then writes the cached withdrawable amount and refreshes it through DrawCommissionListener;
 * initEvery repeats the amount refresh and loads the next page. Paging follows the same rule as
 * the commission tab: page advances before each request and steps back on failure. The withdraw
 * button opens the withdrawal form through TixianClickListener type 3.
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
import com.ralvotro.angpai.bean.ywy.AsseRightList;
import app.adapter2.MultiTypeAdapter;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsRightFragment extends BaseXFragment {

    public SmartRefreshLayout refreshLayout;
    public TextView drawView;
    public TextView tixianView;
    /**
     * Number of the last page requested; 0 means the next load asks for page 1.
     */
    public int page = 0;

    public RecyclerView recyclerView;

    public List items;

    public MultiTypeAdapter adapter;


    @Override
    public void initCreate(View view) {
        super.initCreate(view);

        items = new ArrayList();
        // Items are shared with the adapter, so changes show after notifyDataSetChanged.
        adapter = new MultiTypeAdapter(R.layout.re_asse_right_item, 16, items);
    }

    @Override
    public void initView() {
        super.initView();

        refreshLayout = findViewById(R.id.asse_right_refresh);
        // Load-more needs an explicit pull-up, whatever the list length.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        drawView = findViewById(R.id.asse_right_draw);

        tixianView = findViewById(R.id.asse_right_tixian);


        recyclerView = findViewById(R.id.asse_right_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setEmptyView(R.layout.layout_base_empty, recyclerView);

    }

    @Override
    public void initData() {
        super.initData();

        // The overlay is hidden when the request in loadNextPage returns.
        showLoadingView();
        loadNextPage();

        // Only runs once initView has found the amount view.
        if (drawView != null) {
            drawView.setText(AppUtils.getYwyUserInfo().draw_commission);
            PublicHttp.getInstance().getYwyHomePage(new DrawCommissionListener(this));
        }

    }

    @Override
    public void initEvery() {
        super.initEvery();

        if (drawView != null) {
            drawView.setText(AppUtils.getYwyUserInfo().draw_commission);
            PublicHttp.getInstance().getYwyHomePage(new DrawCommissionListener(this));
            loadNextPage();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(layout -> {
            // Back to page 0 with an empty list and the no-more flag cleared, so the reload starts
            // at page 1.
            page = 0;
            items.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setNoMoreData(false);
            loadNextPage();
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadNextPage());
        // Type 3 falls to the default branch of TixianClickListener, which opens TixianActivity
        // from this fragment's context.
        tixianView.setOnClickListener(new TixianClickListener(this, 3));

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_assets_right;
    }


    //加载下一页
    public void loadNextPage() {
        // List type 2 separates this tab's records from the commission tab's type 1.
        CommonApi.commissionItem(++page, 2).submit(new RequestBack<ResponseData<CommonListBean<AsseRightList>>>() {
            @Override
            public void onFailed(ERR err) {
                // Steps back so the same page is requested on retry, and hides the overlay shown
                // by initData.
                page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                hideLoadingView();
            }

            @Override
            public void onSuccess(ResponseData<CommonListBean<AsseRightList>> data) {

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                hideLoadingView();

                if (data.getCode() == 200) {

                    // An empty page ends paging until the next refresh resets the flag.
                    if (data.getContent().isEmpty()) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        items.addAll(data.getContent().list);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // Replies with a code other than 200 leave the list unchanged and only show
                    // the server's message.
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onStart() {
            }
        });


    }

    @Override
    public boolean isRegisterEventBus() {
        // Returns true to opt into the base class's event-bus registration.
        return true;
    }

}
