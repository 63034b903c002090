/*
 * Shows the flash-sale page: a banner, a search view, a row of session tabs and a fragment area
 * holding the selected session's goods. onCreateUI binds views, reads optional search extras from
 * the intent, sets up the tab adapter over the shared items list and fires the session-list and
 * banner requests; their callbacks fill items and fragments through populateItems and set banner.
 * The starting tab chosen by populateItems, and every later tab tap, go through showFragment and
 * scrollToItem with the same index, keeping adapter.selected, the shown fragment and the tab
 * scroll in line. countTimer is started in onResume and stopped in onStop and onDestroy.
 */
package com.ralvotro.angpai.module.activits;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.common.SeckillItem;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.dialog.MoreMenuDialog;
import com.ralvotro.angpai.main.page_home.goods_list.view.GoodsSearchView;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.main.page_min.msg.MessageReceiver;
import com.ralvotro.angpai.main.page_min.signIn.SignInView;
import com.ralvotro.angpai.module.activits.fragment.SeckillItemFragment;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import seckill.ItemClickListener;
import seckill.SeckillTitleAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends BaseActivity {

    @BindView(R.id.banner_view)
    ImageView banner_view;
    @BindView(R.id.view_goods_search)
    GoodsSearchView view_goods_search;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.view_sign)
    SignInView view_sign;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.v_load)
    DefaultLoadView vLoad;
    public HomeBanner banner;
    /**
     * Shared by reference with the tab adapter; populateItems refills it in place, so the adapter
     * sees new sessions without being reassigned.
     */
    public final ArrayList<SeckillItem> items = new ArrayList<>();
    /**
     * One fragment per entry of items at the same index, so a tab index also picks its fragment.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public MoreMenuDialog moreDialog;
    /**
     * Parses session start and end times in populateItems; a time string that does not fit this
     * pattern throws ParseException and that session is not selected.
     */
    public final SimpleDateFormat ds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * keyWords and goodsId are sent with every session-list request; the intent extras, the search
     * view and the refresh listener set them.
     */
    public String keyWords = "";
    public String goodsId = "";
    /**
     * Read from the intent's "isAct" extra; 1 makes the sign-in view report the page stay.
     */
    public int actType = 0;
    public CountTimer countTimer;
    public SeckillTitleAdapter adapter;
    /**
     * Set by populateItems: a GridLayoutManager for up to four sessions, otherwise a horizontal
     * LinearLayoutManager.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Milliseconds added to the device clock to estimate server time, derived from the first
     * session's getNow.
     */
    public long timeOffset;
    public static final int DEFAULT_INDEX = 0;

    public static void start(Context context) {
        com.fuiou.pay.lib.bank.activity.a_2.s(context, SeckillActivity.class);
    }

    /**
     * 滚动到下一个选中标签，便于发现更多标签
     */
    public final void scrollToItem(int position) {
        // Any exception is dropped, so a failed scroll just leaves the tab row where it is.
        try {
            // GridLayoutManager extends LinearLayoutManager, so this holds for the grid layout
            // too; it is false only while layoutManager is still null before populateItems runs.
            if (layoutManager instanceof LinearLayoutManager) {
                // Positions 0 to 2 scroll to the start. Later ones first target the tab before the
                // selected one, and if that is already visible, the tab after it. Example:
                // selecting 5 with tabs 2 to 6 visible gives 4, not below 2, then 6, not beyond 6,
                // so nothing scrolls.
                if (position < 3) {
                    rvItem.scrollToPosition(0);
                } else {
                    position = position - 1;
                    if (position < layoutManager.findFirstVisibleItemPosition()) {
                        rvItem.scrollToPosition(position);
                    } else {
                        position = position + 2;
                        if (position > layoutManager.findLastVisibleItemPosition()) {
                            // Clamps the target to the last tab so the scroll index never passes
                            // the end of the list.
                            if (position >= adapter.items.size()) {
                                rvItem.scrollToPosition(adapter.items.size() - 1);
                            } else {
                                rvItem.scrollToPosition(position);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_seckill);
        ButterKnife.bind(this);
        tvTitleCenter.setText("秒杀专区");
        try {
            // The other extras are read only when "key" is present, and goodsId can still come
            // back null.
            if (getIntent().getStringExtra("key") != null) {
                keyWords = getIntent().getStringExtra("key");
                goodsId = getIntent().getStringExtra("goodsId");
                actType = getIntent().getIntExtra("isAct", 0);
                view_goods_search.setKey(keyWords);
            }
        } catch (Exception e) {
        }

        ivBtnMore.setVisibility(View.VISIBLE);
        msgClass = new MessageReceiver(this, findViewById(R.id.iv_btn_more));
        adapter = new SeckillTitleAdapter();
        // 0xFFFFFFFF is -1 as an int, so no tab is highlighted until populateItems chooses one.
        adapter.selected = 0xFFFFFFFF;
        adapter.activity = this;
        adapter.items = items;
        rvItem.setAdapter(adapter);

        countTimer = new CountTimer();
        if (actType == 1) {
            view_sign.reportPageStay(1);
        }
        vLoad.setLoadRefresh(new SeckillRefreshListener(this));
        adapter.setOnItemClickListener((ItemClickListener) (view) -> {
            // The tab's view tag holds its index; tapping the current tab does nothing, otherwise
            // highlight, fragment and scroll all move to the new index together.
            int index = (int) view.getTag();
            if (index == adapter.selected) {
                return;
            }
            adapter.selected = index;
            adapter.notifyDataSetChanged();
            showFragment(fragments.get(index));
            scrollToItem(index);
        });

        //搜索框监听
        view_goods_search.setOnViewChangeListener(new SeckillViewChangeListener(this));
        banner_view.setOnClickListener(new ClickDispatcher(this, 10));

        // The loading view stays up until SeckillListCallback switches it to data, empty or
        // failure.
        vLoad.showLoad();
        if (getIntent() != null) {
            getIntent().getIntExtra("tagId", -1);
        }
        // Both requests are sent at once and their callbacks may arrive in either order; the
        // banner callback touches only banner and banner_view.
        CommonApi.buildActiivitsSeckillApi(keyWords, goodsId).submit(new SeckillListCallback(this));
        CommonApi.buildAdvApi("flashSale").submit(new SeckillBannerCallback(this));
    }

    /**
     * Rebuilds the tabs and fragments from the server's session list and picks the starting tab;
     * SeckillListCallback calls it inside a try and drops anything it throws.
     */
    public static void populateItems(SeckillActivity activity, List<SeckillItem> list) {
        ArrayList<SeckillItem> items = activity.items;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }

        // Up to four sessions share the row as equal grid columns; more than four scroll
        // horizontally.
        if (items.size() <= 4) {
            activity.layoutManager = new GridLayoutManager(activity, items.size());
        } else {
            activity.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        }

        activity.rvItem.setLayoutManager(activity.layoutManager);
        ArrayList<Fragment> fragments = activity.fragments;
        fragments.clear();
        if (items.size() > 0) {
            // Example: with getNow() 1,000,000 and the device clock at 999,000, the offset is
            // 1,000,000 + 400 - 999,000 = 1,400, so server time is estimated as device time plus
            // 1.4 s.
            activity.timeOffset = items.get(0).getNow() + 400 - System.currentTimeMillis();
        }

        int selected = -1;
        boolean showlastOne = true;
        for (int i = 0; i < items.size(); i++) {
            SeckillItem item = items.get(i);

            // 创建 Fragment 并设置数据
            Bundle tag = new Bundle();
            SeckillItemFragment fragment = new SeckillItemFragment();
            fragment.setArguments(tag);
            fragment.seckillItem = item;
            // Each fragment gets its own offset worked out the same way but with 500 ms in place
            // of 400.
            fragment.timeOffset = item.getNow() + 500 - System.currentTimeMillis();

            // 合并商品数据，类型 1 的商品排在最前
            ArrayList goodsTemp = new ArrayList<>();
            // Goods of type 1 groups are inserted at the front one group at a time, so with
            // several such groups the last one processed comes first; other groups append in
            // order, and null goods lists are skipped.
            for (SeckillItem.TypeItem typeItem : item.getTypeList()) {
                ArrayList goodsOne = new ArrayList<>();
                if (typeItem.getResult().getGoodsList() != null) {
                    goodsOne.addAll(typeItem.getResult().getGoodsList());
                    if (typeItem.getType() == 1) {
                        goodsTemp.addAll(0, goodsOne);
                    } else {
                        goodsTemp.addAll(goodsOne);
                    }
                }
            }
            fragment.setData(goodsTemp);
            fragments.add(fragment);

            // A status 1 session is always selected. A status 2 session is selected only while
            // nothing has been picked yet, its end is still ahead of the estimated server time,
            // and its start is under 30 minutes (1,800,000 ms) away or already past. So the last
            // status 1 session wins, otherwise the first qualifying status 2 one.
            if (item.getStatus() != 1) {
                if (item.getStatus() != 2 || !showlastOne) {
                    continue;
                }
                // 仅选中尚未结束且半小时内开始的场次
                DateFormat ds = activity.ds;
                try {
                    if (ds.parse(item.getEndTime()).getTime() - (System.currentTimeMillis() + activity.timeOffset) <= 0L) {
                        continue;
                    }
                    if (ds.parse(item.getStartTime()).getTime() - (System.currentTimeMillis() + activity.timeOffset) >= 1800000L) {
                        continue;
                    }
                } catch (ParseException e) {
                    continue;
                }
            }
            selected = i;
            showlastOne = false;
        }

        // No session qualified, so the first tab is shown.
        if (showlastOne) {
            selected = 0;
        }
        activity.adapter.selected = selected;
        activity.adapter.notifyDataSetChanged();
        // Same index as the tab because fragments was filled in items order.
        activity.showFragment(fragments.get(selected));
        activity.scrollToItem(selected);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the message receiver registered for the more button in onCreateUI.
        if (msgClass != null) {
            MyEvent.unregister(msgClass);
        }
        if (countTimer != null) {
            countTimer.stopCountTimer();//销毁前关闭计时器
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        //设置持续时间为4小时 14400000毫秒
        countTimer.startCountTimer(7200000L * 2, 200L, new BannerView(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (countTimer != null) {
            countTimer.stopCountTimer();//停止时关闭计时器
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                // Created on the first tap and reused after that.
                if (moreDialog == null) {
                    moreDialog = new MoreMenuDialog(this);
                }
                moreDialog.showMenu();
                break;
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment is in the container, so only one session's fragment is
        // attached at a time.
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }
}
