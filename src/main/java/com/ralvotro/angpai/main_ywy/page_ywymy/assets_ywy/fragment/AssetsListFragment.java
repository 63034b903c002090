/*
 * Shows commission records that grow a page at a time. initCreate makes the list and adapter,
 * initView wires them to a RecyclerView and a SmartRefreshLayout that only loads more, and
 * initData fetches the first page. Each loadData call asks for the next page number and either
 * appends the records or marks the end of the list.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.XHttpUrl;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.ywy.AsseList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter2.MultiTypeAdapter;

/**
 * The commission records of the salesman (argument "team" false: my_record) or of the team
 * (true: team_record), a page per load-more.
 */
public class AssetsListFragment extends BaseXFragment {
    public SmartRefreshLayout refreshLayout;
    public List<AsseList> items;
    public MultiTypeAdapter adapter;
    /**
     * The last page number requested; it starts at 0, so the first request asks for page 1.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.pages_fragment_refresh_list;
    }

    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        items = new ArrayList<>();
        // The adapter shares the items list, so rows appended in loadData appear after
        // notifyDataSetChanged; 15 is passed as it stands.
        adapter = new MultiTypeAdapter(R.layout.re_asse_item, 15, items);
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.pages_refresh);
        RecyclerView recyclerView = findViewById(R.id.pages_refresh_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off and nothing resets page or items, so the list only grows.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new AnimationBuilder(this, 0));
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    public void loadData() {
        // Missing arguments count as false, which gives the personal records.
        boolean team = getArguments() != null && getArguments().getBoolean("team");
        HashMap<String, Object> params = new HashMap<>();
        // Pre-increment: the first call sends page 1, the next page 2, and so on. The counter
        // moves before the answer arrives.
        params.put("page", ++page);
        OKHttp.get(params, team ? XHttpUrl.team_record : XHttpUrl.my_record, new StringCallBack<HttpRoot<CommonListBean<AsseList>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<CommonListBean<AsseList>>> response) {
                CommonListBean<AsseList> content = response.body().content;
                // A null content or an empty or null list marks the end, so the footer stops
                // offering to load more.
                if (content == null || content.isEmpty()) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    items.addAll(content.list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                // Ends the load-more animation whichever way the request went.
                refreshLayout.finishLoadMore();
            }
        });
    }
}
