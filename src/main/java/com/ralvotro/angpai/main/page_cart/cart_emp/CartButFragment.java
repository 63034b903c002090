/*
 * Recommended-goods panel: a horizontal row of three tabs picks a goods type, and a two-column
 * staggered grid shows goods of that type, fetched 20 per page. The page and titleType fields
 * carry the request state between initData, the tab listener and loadGoods. initView uses the
 * adapters built in initCreate, and initListener uses the refreshLayout found in initView, so
 * these hooks must run in that order.
 */
package com.ralvotro.angpai.main.page_cart.cart_emp;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.ClickDispatcher;
import app.adapter.MultiTypeGoodsAdapter;
import app.delegate.TypedDelegate;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.bean.cart_bean.CartButTitleInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class CartButFragment extends BaseXFragment {
    public MultiTypeGoodsAdapter goodsAdapter;
    public RecyclerView goodsRecycler;
    public CartEmpView emptyView;
    public RecyclerView titleRecycler;
    public MultiTypeGoodsAdapter titleAdapter;
    /**
     * Tab entries; the same list object goes to titleAdapter, and TitleItemClickListener flips
     * their isChack flags.
     */
    public ArrayList titles;
    public SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index; loadGoods sends page + 1 as pageNumber, so 0 requests page 1.
     */
    public int page = 0;
    public int counter = 0;
    /**
     * Type sent with each request, copied from the selected tab: 1, 2 or 3 for the tabs built in
     * initCreate.
     */
    public int titleType = 0;

    /**
     * Shows the empty placeholder, makes it clickable through ClickDispatcher code 8 and hides the
     * loading view; 0 and 8 are View.VISIBLE and View.GONE.
     */
    public static void showEmptyState(CartButFragment cartButFragment) {
        cartButFragment.findViewById(R.id.but_empty).setVisibility(0);
        cartButFragment.findViewById(R.id.but_empty).setOnClickListener(new ClickDispatcher(cartButFragment, 8));
        cartButFragment.findViewById(R.id.but_loading).setVisibility(8);
    }

    /**
     * Requests one page of 20 goods for the current titleType with client_type 1; the response
     * goes to a CartButfragment5 built with this fragment and its context.
     */
    public final void loadGoods() {
        HashMap hashMap = new HashMap();
        hashMap.put("client_type", 1);
        hashMap.put("pageNumber", Integer.valueOf(this.page + 1));
        hashMap.put("type", Integer.valueOf(this.titleType));
        hashMap.put("pageSize", 20);
        OKHttp.get(hashMap, "https://www.shop.example/api/promotion/ad/intact/recommended_floor", new CartButfragment5(this, getContext()));
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public void initCreate(View view) {
        super.initCreate(view);
        this.goodsAdapter = new MultiTypeGoodsAdapter(R.layout.item_view_cart_bt_goods, 27, new ArrayList());
        this.titles = new ArrayList();
        this.titles.add(new CartButTitleInfo("热销商品", 1));
        this.titles.add(new CartButTitleInfo("猜您喜欢", 2));
        this.titles.add(new CartButTitleInfo("常购清单", 3));
        ((CartButTitleInfo) this.titles.get(0)).isChack = true;
        this.titleAdapter = new MultiTypeGoodsAdapter(R.layout.item_view_cart_bt_title, 28, this.titles);
        this.titleType = 1;
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public void initData() {
        super.initData();
        // Starts from the first page before loading.
        this.page = 0;
        loadGoods();
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public void initListener() {
        super.initListener();
        this.titleAdapter.setOnItemClickListener(new TitleItemClickListener(this));
        this.goodsAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        this.refreshLayout.setOnRefreshListener(new android.support.v4.media.b(this, 18));
        this.refreshLayout.setOnLoadMoreListener(new TypedDelegate(this, 16));
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public void initView() {
        super.initView();
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.but_refresh);
        this.titleRecycler = (RecyclerView) findViewById(R.id.tjbut_title_re);
        // Load-more is not triggered while the goods do not fill the screen; refresh and load-more
        // are otherwise both on.
        this.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setEnableRefresh(true);
        this.goodsRecycler = (RecyclerView) findViewById(R.id.tjbut_re);
        this.goodsRecycler.setAdapter(this.goodsAdapter);
        this.goodsAdapter.bindToRecyclerView(this.goodsRecycler);
        // Two spans in vertical orientation (1).
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        this.goodsRecycler.setLayoutManager(staggeredGridLayoutManager);
        this.goodsRecycler.setMinimumHeight(AppUtils.getScreenHeight(getActivity()));
        this.titleRecycler = (RecyclerView) findViewById(R.id.tjbut_title_re);
        this.titleRecycler.setAdapter(this.titleAdapter);
        this.titleAdapter.bindToRecyclerView(this.titleRecycler);
        RecyclerView recyclerView = this.titleRecycler;
        getContext();
        // Orientation 0 is horizontal, not reversed, so the tabs lie in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.titleRecycler.setNestedScrollingEnabled(false);
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public int getLayoutId() {
        return R.layout.fragment_cart_but;
    }
}
