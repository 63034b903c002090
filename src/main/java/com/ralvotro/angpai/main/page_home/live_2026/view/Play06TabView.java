/*
 * Two-tab header for the play screen, laid out as a one-row grid. iniView builds the XXTabBean
 * list, the adapter, the grid manager and a divider, then selects the first tab. initListener
 * attaches the click handler to tabAdapter, so it needs iniView to have run first. setSelection
 * marks one tab as checked and redraws the row.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.manager.GridItemDecoration;
import com.ralvotro.angpai.bean.base.XXTabBean;
import com.ralvotro.angpai.main.page_cart.cart_view.CartViewAdapter;

import java.util.ArrayList;

public class Play06TabView extends BaseXViewGroup {
    /**
     * This is a raw list, and setSelection casts each element, so it may hold only XXTabBean
     * items.
     */
    public ArrayList tabs;
    public RecyclerView tabRecycler;
    public CartViewAdapter tabAdapter;
    public int selectedIndex = 0; // 选中标记位

    public Play06TabView(Context context) {
        super(context);
    }

    public Play06TabView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    public Play06TabView(Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_06play_tab;
    }

    @Override
    public final void iniView() {
        tabRecycler = findViewById(R.id.rv_tabs);

        tabs = new ArrayList();
        // The first tab starts checked; setSelection(0) below sets the same state again.
        tabs.add(new XXTabBean("商品列表", true));
        tabs.add(new XXTabBean("聊天互动", false));

        tabAdapter = new CartViewAdapter(R.layout.re_play_tab_title, 9, tabs);
        // The span count equals the tab count, so all tabs share one row; adding a tab to the list
        // widens the grid to match.
        tabRecycler.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The decoration is added only when none exists, so running iniView again does not stack
        // dividers.
        if (tabRecycler.getItemDecorationCount() == 0) {
            tabRecycler.addItemDecoration(
                    new GridItemDecoration(
                            tabs.size(),
                            AppUtils.pxFromDip(1),
                            false,
                            true
                    )
            );
        }
        tabRecycler.setAdapter(tabAdapter);

        // 默认选中第一项
        setSelection(0);
    }

    @Override
    public final void initListener() {
        tabAdapter.setOnItemClickListener(new q_2(this, 15));
    }

    /**
     * 设置选中项
     *
     * @param index 选中的索引位置
     */
    public void setSelection(int index) {
        // The index is stored without a range check. A value outside 0..size-1, such as 5 or -1,
        // leaves every tab unchecked.
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            ((XXTabBean) tabs.get(i)).isCheck = (i == index);
        }
        // A full refresh is used because both the previously checked tab and the newly checked tab
        // change.
        tabAdapter.notifyDataSetChanged();
    }
}
