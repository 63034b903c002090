/*
 * Home-page section with a title, a "more" row and two horizontal lists: a row of selection tabs
 * on top and a row of goods below it. iniCreate builds both MultiTypeGoodsAdapter instances (types
 * 14 and 13) over empty lists and hides the section. iniView attaches them to their RecyclerViews
 * and hides it again. initListener wires the "more" row to HomeViewClickHandler with code 9 and
 * sends tab and goods clicks to their own listeners. setData fills the title and tabs, selects the
 * first tab, shows its goods, then makes the section visible.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.bean.home_bean.SelectionBean;
import com.ralvotro.angpai.bean.home_bean.SelectionItem;

import app.adapter.MultiTypeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一周新品
 */
public class HomeWeekView extends BaseXViewGroup {
    public HomeWeekView(Context context) {
        super(context);
    }


    public HomeWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_week_goods;
    }


    /**
     * setData replaces both list fields, so after its first call they point at the bean's lists,
     * not the ones given to the adapters at creation.
     */
    public List<HomeItem> goodsList;
    public List<SelectionItem> titleList;
    public MultiTypeGoodsAdapter goodsAdapter;
    public MultiTypeGoodsAdapter titleAdapter;
    public RecyclerView goodsRecycler;

    public RecyclerView titleRecycler;
    public RecyclerView getRe() {
        return goodsRecycler;
    }
    public RecyclerView getReTop() {
        return titleRecycler;
    }
    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        titleList = new ArrayList();
        titleAdapter = new MultiTypeGoodsAdapter(R.layout.re_week_titme,14, titleList);
        goodsList = new ArrayList();
        goodsAdapter = new MultiTypeGoodsAdapter(R.layout.item_activit_centent_1,13, goodsList);
        setVisibility(GONE);
    }

    public SelectionBean selection;
    public TextView titleText;
    public LinearLayout moreButton;

    @Override
    public final void iniView() {
        super.iniView();
        titleText = (TextView) findViewById(R.id.tv_title);
        moreButton = (LinearLayout) findViewById(R.id.tv_btn_more);
        titleRecycler = (RecyclerView) findViewById(R.id.rc_Title);
        goodsRecycler = (RecyclerView) findViewById(R.id.rc_goods);

        goodsRecycler.setAdapter(goodsAdapter);
        // One-row staggered grid scrolling sideways, so goods line up left to right.
        goodsRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        goodsRecycler.setNestedScrollingEnabled(false);


        titleRecycler.setAdapter(titleAdapter);
        titleRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        titleRecycler.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        moreButton.setOnClickListener(new HomeViewClickHandler(this, 9));
        titleAdapter.setOnItemClickListener(new HomeWeekTabClickListener(this));
        goodsAdapter.setOnItemClickListener(new HomeWeekGoodsClickListener(this));
    }

    /**
     * data must be non-null with at least one tab: a null bean throws NullPointerException, and an
     * empty tab list throws IndexOutOfBoundsException from get(0), both before the section is
     * shown. Example: with three tabs, the first is marked clicked and its list is shown, while
     * the other two keep whatever isClick values they already had.
     */
    public void setData(SelectionBean data) {
        selection = data;
        titleList = data.data;
        titleText.setText(data.name);
        ((SelectionItem) titleList.get(0)).isClick = true;
        goodsList = ((SelectionItem) titleList.get(0)).list;

        titleAdapter.setNewData(titleList);
        goodsAdapter.setNewData(goodsList);
        // Visibility is switched on only after both adapters hold the new data.
        setVisibility(VISIBLE);
    }
}
