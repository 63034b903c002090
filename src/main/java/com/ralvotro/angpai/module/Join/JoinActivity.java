/*
 * Runs the franchise goods page. initView builds the list, the sort tabs and the refresh listeners
 * and finally selects the first tab, while initData requests the poster separately through
 * AdvCallback. loadData makes two requests, first a page of goods ids for the current sort and
 * then the goods for those ids. Every outcome ends in done, which closes the dialog and both
 * refresh states and then replaces or extends goodsList depending on page. page, currentTab,
 * followFooter and originY are public fields, shared with the listener objects that are given this
 * activity.
 */
package com.ralvotro.angpai.module.Join;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseAdvView;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.dao.SimpleHttpCallback;
import com.ralvotro.angpai.base.loading.LoadingView;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.ListGoodsKey;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.common.HomeUnit;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.collection.CollectionFragment;
import com.ralvotro.angpai.tools.item.GoodsItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 加盟专区: 顶部加盟广告, 标签(综合/销量/价格)排序的加盟商品, 下拉刷新、上拉加载。
 * floatView 为"回到顶部"按钮, 上拉时跟随底部加载视图移动(followFooter)。
 */
public class JoinActivity extends BaseXActivity {
    /**
     * Matched by index with SORT_TYPES; currentTab indexes both, so tab 2 "价格" sends sortType 2.
     */
    static final String[] TABS = {"综合", "销量", "价格"};
    static final int[] SORT_TYPES = {0, 1, 2};

    /**
     * At 0, done clears the list before adding, so only page 0 replaces the rows and other pages
     * append.
     */
    public int page;
    public int currentTab;
    public boolean followFooter = true;
    /**
     * floatView's y position after its first layout, recorded by the post in initView.
     */
    public float originY;
    public View floatView;
    public LoadingView dialog;
    public SmartRefreshLayout refreshLayout;
    public BaseAdvView advView;
    /**
     * The adapter reads this list directly; done is the only method here that changes it.
     */
    public final List<Goods> goodsList = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /** 加盟广告("franchisePoster")的回调 */
    public class AdvCallback extends RequestBack<ResponseData<HashMap<String, HomeUnit>>> {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
            // The poster unit is taken only from a 200 answer with content, under the key
            // "franchisePoster".
            HomeUnit unit = data.getCode() == 200 && data.getContent() != null ? data.getContent().get("franchisePoster") : null;
            // Shown only when the unit exists with items; otherwise the view is hidden.
            advView.setVisibility(unit == null || unit.getItems() == null ? View.GONE : View.VISIBLE);
            if (unit != null && unit.getItems() != null) {
                advView.setDatas(unit.getItems());
                advView.startSlide();
            }
        }

        @Override
        public void onFailed(ERR err) {
            // A failed request hides the poster area rather than leaving it empty.
            advView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_activity_join;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("加盟专区");
        dialog = new LoadingView(this);
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.mod_refresh);
        advView = findViewById(R.id.mod_adv);
        floatView = findViewById(R.id.mod_float);
        RecyclerView list = findViewById(R.id.mod_list);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                // Rows come from CollectionFragment.GoodsRow, whose itemView onBindViewHolder
                // treats as a GoodsItemView.
                return new CollectionFragment.GoodsRow(parent);
            }

            // Binds the goods at this position, with null as the second argument.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((GoodsItemView) holder.itemView).bind(goodsList.get(position), null);
            }

            @Override
            public int getItemCount() {
                return goodsList.size();
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        floatView.setOnClickListener(v -> list.scrollToPosition(0));
        // Posted so that getY runs after layout and returns the button's placed position.
        floatView.post(() -> originY = floatView.getY());
        TabLayout tabLayout = findViewById(R.id.mod_tab);
        for (String name : TABS) {
            View tab = LayoutInflater.from(this).inflate(R.layout.mod_tab_name, null);
            ((TextView) tab.findViewById(R.id.tv_tab_name)).setText(name);
            // Tabs are added unselected and before any listener is attached, so building them
            // sends no selection events.
            tabLayout.addTab(tabLayout.newTab().setCustomView(tab), false);
        }
        tabLayout.addOnTabSelectedListener(new JoinTabListener(this));
        refreshLayout.setOnRefreshLoadMoreListener(new JoinRefreshListener(this));
        refreshLayout.setOnMultiListener(new JoinFooterListener(this));
        // Runs after the tab and refresh listeners are attached, so this first selection reaches
        // JoinTabListener.
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    @Override
    public void initData() {
        super.initData();
        // The poster request is independent of the goods requests; each has its own callback.
        CommonApi.buildAdvApi("franchise").submit(new AdvCallback());
    }

    /** The search answers the ids of a page of goods; their goods come from goodsInfo/list. */
    public void loadData() {
        GoodsWords words = new GoodsWords();
        // The sort follows the selected tab, e.g. tab 1 "销量" gives sortType 1.
        words.sortType = SORT_TYPES[currentTab];
        CommonApi.buildGoodsList1Api(page, words).submit(new SimpleHttpCallback<AcceptListData<ListGoodsKey.Item>>() {
            @Override
            public void onSuccess(AcceptListData<ListGoodsKey.Item> keys) {
                // Goods ids are turned into strings in the order received. An empty page still
                // goes on to the second request with no ids.
                List<String> ids = new ArrayList<>();
                for (ListGoodsKey.Item key : keys.getList()) {
                    ids.add(String.valueOf(key.goodsId));
                }
                // The same words, and so the same sort, go with the second request; false is
                // passed as it stands.
                CommonApi.buildGoodsList2Api(ids, false, words).submit(new RequestBack<ResponseData<List<Goods>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData<List<Goods>> data) {
                        // A non-200 answer is handled like a failure: no goods are added.
                        done(data.getCode() == 200 ? data.getContent() : null);
                    }

                    @Override
                    public void onFailed(ERR err) {
                        done(null);
                    }
                });
            }

            @Override
            protected void onFailure(String info) {
                done(null);
            }
        });
    }

    /**
     * The common end of every path in loadData: success, either request failing, or a non-200
     * answer.
     */
    private void done(List<Goods> list) {
        dialog.dismiss();
        // Both states are finished because done cannot tell whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On page 0 the list is emptied even when the request failed. A failed first page leaves
        // an empty list, while a failed later page keeps the rows already shown.
        if (page == 0) {
            goodsList.clear();
        }
        if (list != null) {
            goodsList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
