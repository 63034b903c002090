/*
 * Search result screen for goods. start packs a title and the GoodsWords query into the intent,
 * and initCreate restores the query. initData hands the query to GoodsListView, picks which
 * refresh control is active and loads a top banner. Sort callbacks, the hunt search result and the
 * filter drawer then change that one query object in place, and each change is followed by
 * listView.setData. ScreenFragment in the right drawer holds the filter panels, and back presses
 * close those panels, then the drawer, before leaving.
 */
package com.ralvotro.angpai.main.page_home.goods_list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.base.xxbase.http.OKHttp;
import com.ralvotro.angpai.base.xxbase.http.bean.HttpRoot;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.home_bean.GoodsTopBean;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.dialog.MoreMenuDialog;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsBannerView;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsListView;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsTopView;
import com.ralvotro.angpai.main.page_min.msg.MessageReceiver;
import com.ralvotro.angpai.tools.ShopUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.delegate.TypedDelegate;
import screen.ScreenFragment;
import screen.ScreenUi;

/**
 * 搜索页
 */
public class GoodsListActivity extends BaseXActivity implements ScreenUi, OnAppListener.OnViewChangeListener {

    //----------------------------------------------------------------------------------------------
    public MessageReceiver msgBadgeHelper;
    /**
     * The single query object shared with the list view. Edits to its fields take effect on the
     * next listView.setData call.
     */
    public GoodsWords goodsWords;
    public GoodsListView listView;
    public GoodsTopView topView;
    public DrawerLayout drawerLayout;
    public ScreenFragment screenFragment;

    public SmartRefreshLayout refreshLayout;
    //搜索结果页顶部广告栏
    public GoodsBannerView bannerView;
    public LinearLayout bannerContainer;
    /**
     * Created on first use by GoodsNoDoubleClickListener and reused after that.
     */
    public MoreMenuDialog filterDialog;

    /**
     * A null tltle becomes an empty string. GoodsWords travels as a JSON string under "words",
     * which initCreate parses back.
     */
    public static void start(Context context, String tltle, GoodsWords goodsWords) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        if (tltle == null)
            tltle = "";
        intent.putExtra("title", tltle);
        String words = JSON.toJSON(goodsWords).toString();
        intent.putExtra("words", words);
        context.startActivity(intent);
    }

    //-------------------------------------------------------------------------------------------------
    //更新drawer.的筛选项
    public final void refreshScreenFragment() {
        // Only the first-level filter views are refreshed. This runs each time the drawer closes.
        screenFragment.firstLevelFragment.refreshViews();
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    public final int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        //右上角气泡栏
        @SuppressLint("InflateParams")
        View actionBarRightV = View.inflate(this, R.layout.view_goods_right_top, null);
        ImageView iv1 = actionBarRightV.findViewById(R.id.iv_btn_more);
        ImageView iv2 = actionBarRightV.findViewById(R.id.iv_btn_hunt);
        // iv1 carries both the message badge and the more-menu button (type 0). iv2 opens the hunt
        // search (type 1), whose result comes back in onActivityResult.
        msgBadgeHelper = new MessageReceiver(this, iv1);
        iv1.setOnClickListener(new GoodsNoDoubleClickListener(this, 0));
        //寻花
        iv2.setOnClickListener(new GoodsNoDoubleClickListener(this, 1));
        setToolbarRightView(actionBarRightV);

        Intent intent = getIntent();
        if (intent != null) {
            String t = intent.getStringExtra("title");
            String word = intent.getStringExtra("words");
            setTitleText(t);
            try {
                // A null result from parsing still yields a fresh GoodsWords. On a parse error the
                // screen is finished, but a default is still assigned so the code below does not
                // meet a null.
                this.goodsWords = JSONTools.fromJson(word, GoodsWords.class);
                if (this.goodsWords == null)
                    this.goodsWords = new GoodsWords();
            } catch (Exception e) {
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
                this.goodsWords = new GoodsWords();
            }
        } else {
            this.goodsWords = new GoodsWords();
        }
        // Runs on every path, so the saved initial values come from whichever GoodsWords was
        // chosen above.
        this.goodsWords.saveInitValue();
        ShopUtils.showAssetsDialog(this);
    }

    @Override
    public final void initData() {
        super.initData();
        listView.setData(goodsWords);
        //列表需要外层的刷新控件和广告栏容器
        listView.refreshLayout = refreshLayout;
        listView.emptyView = bannerContainer;
        // A columnType below 1, for example 0, shows the top view and lets the list refresh
        // itself. A columnType of 1 or more hides the top view and moves pull-to-refresh to the
        // outer layout. After this step exactly one of the two refresh controls is enabled.
        if (goodsWords.columnType < 1) {
            topView.setVisibility(View.VISIBLE);
            //隐藏外层的刷新
            refreshLayout.setEnableRefresh(false);
            //显示列表的刷新
            listView.getRefresh().setEnableRefresh(true);
        } else {
            topView.setVisibility(View.GONE);
            //显示外层的刷新
            refreshLayout.setEnableRefresh(true);
            //隐藏列表的刷新
            listView.getRefresh().setEnableRefresh(false);
        }
        // The ad request uses columnType as the page name. Only a non-null specialPoster is shown,
        // wrapped in a one-element list for the banner. A null content leaves the banner empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_name", goodsWords.columnType);
        map.put("client_type", "1");


        OKHttp.get(map, "https://www.mall.example/api/promotion/ad/index", new StringCallBack<HttpRoot<GoodsTopBean>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<GoodsTopBean>> root) {
                GoodsTopBean body = root.body().content;
                if (body == null)
                    return;
                if (body.specialPoster != null) {
                    ArrayList<HomeBanner> list = new ArrayList<>();
                    list.add(root.body().content.specialPoster);
                    bannerView.setAdvDatas(list);
                }
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Pull-to-refresh on the outer layout is handed to TypedDelegate. initData decides whether
        // that layout can refresh at all.
        refreshLayout.setOnRefreshListener(new TypedDelegate(this, 19));
        //商品列表项的点击事件
        listView.getAdapter().setOnItemChildClickListener(new GoodsItemChildClickListener(this));
        drawerLayout.addDrawerListener(new GoodsDrawerListener(this));
    }

    @Override
    public final void initView() {
        // Outer refresh and load-more both start disabled. initData later turns outer refresh back
        // on only for a columnType of 1 or above.
        bannerContainer = findViewById(R.id.goods_lyout_view);
        refreshLayout = findViewById(R.id.goods_refresh);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        topView = findViewById(R.id.goods_top_view);
        listView = findViewById(R.id.goods_list_view);
        drawerLayout = findViewById(R.id.drawerlayout);
        //筛选
        screenFragment = new ScreenFragment();

        // The banner is created once, and the container is cleared before the banner is added, so
        // it never holds a second copy. initData also makes this same container the list's
        // emptyView.
        if (bannerView == null) {
            bannerView = new GoodsBannerView(GoodsListActivity.this);
        }
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerView);
        // The filter fragment is added into the drawer's fragment_srceen container.
        // refreshScreenFragment and onBackPressed reach its first-level and second-level panels
        // through it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_srceen, screenFragment, null).commit();

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 122 is the hunt search started by GoodsNoDoubleClickListener. With result
        // 56 and non-null data, its search type and keywords replace those in goodsWords. The
        // title changes only for a non-empty keyword.
        if (requestCode == 122) {
            //寻花的搜索结果
            if (resultCode == 56) {
                if (data != null) {
                    int searchType = data.getIntExtra("searchType", 0);
                    String keyWord = data.getStringExtra("keyWords");
                    goodsWords.searchType = searchType;
                    goodsWords.keyWords = keyWord;
                    if (!TextUtils.isEmpty(goodsWords.keyWords)) {
                        setTitleText(goodsWords.keyWords);
                    }
                }
            }
        }
        // The list reloads after any returned result, including a cancelled one or another request
        // code, using goodsWords as it now stands.
        listView.setData(goodsWords);
    }

    @Override
    public final void onBackPressed() {
        // Back closes one layer at a time. It closes an open second-level filter panel first,
        // otherwise an open first-level one, otherwise the right drawer. Only when none of these
        // is open does it finish the screen.
        boolean inConsole = false;
        //先检查筛选的框
        if (screenFragment != null) {
            if (screenFragment.secondLevelFragment != null && !screenFragment.secondLevelFragment.isHidden()) {
                inConsole = true;
                screenFragment.setFragmentShown(screenFragment.secondLevelFragment, false);

            } else if (screenFragment.firstLevelFragment != null && !screenFragment.firstLevelFragment.isHidden()) {
                inConsole = true;
                screenFragment.setFragmentShown(screenFragment.firstLevelFragment, false);
            }
        }
        if (inConsole) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        } else {
            finish();
        }
    }

    @Override
    public final void onCallback(int type, Object... values) {
        // For type 101, values[0] picks the sort button and values[1] gives its state. A state of
        // 2 sets sortOrder 0, and any other state sets 1. Index 3 always uses sortType 6 with
        // sortOrder 1, and index 4 opens the filter drawer instead of sorting. Each sort change
        // reloads the list through setData.
        if (values.length < 1) {
            return;
        }
        if (type == 101) {
            int index = (int) values[0];
            switch (index) {
                case 0:
                    goodsWords.sortType = 2;
                    goodsWords.sortOrder = (int) values[1] == 2 ? 0 : 1;
                    listView.setData(goodsWords);
                    break;
                case 1:
                    goodsWords.sortType = 1;
                    goodsWords.sortOrder = (int) values[1] == 2 ? 0 : 1;
                    listView.setData(goodsWords);
                    break;
                case 2:
                    goodsWords.sortType = 3;
                    goodsWords.sortOrder = (int) values[1] == 2 ? 0 : 1;
                    listView.setData(goodsWords);
                    break;
                case 3:
                    goodsWords.sortType = 6;
                    goodsWords.sortOrder = 1;
                    listView.setData(goodsWords);


                    break;
                case 4:
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the badge helper from MyEvent so it stops receiving events once the screen
        // is gone.
        if (msgBadgeHelper != null)
            MyEvent.unregister(msgBadgeHelper);
    }

}
