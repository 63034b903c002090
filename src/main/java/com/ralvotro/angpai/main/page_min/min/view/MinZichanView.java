/*
 * Shows four asset tiles in a four-column grid, each label optionally topped by a value. items
 * fixes the tile names and order. values maps a name to its formatted amount and is read by the
 * adapter each time a tile binds. setZcData fills that map from an AssetsBean and rebinds. A tap
 * turns the tile's position into a page index of the assets screen.
 */
package com.ralvotro.angpai.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.min_bean.AssetsItem;
import com.ralvotro.angpai.bean.user_bean.AssetsBean;
import com.ralvotro.angpai.module.means.MeansActivity;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的资产: balance, points, red packets and coupons; a tap opens that page of the assets screen.
 */
public class MinZichanView extends BaseXViewGroup {
    public List<AssetsItem> items;
    /**
     * Keyed by menuName; a name with no entry shows the bare name.
     */
    public HashMap<String, String> values;
    private BaseQuickAdapter<AssetsItem, BaseViewHolder> zcAdapter;

    public MinZichanView(Context context) {
        super(context);
    }

    public MinZichanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinZichanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_min_grid;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList<>();
        values = new HashMap<>();
        // The click handler's page table is indexed in this same order, so the two must change
        // together.
        for (String name : new String[]{"余额", "积分", "红包", "优惠券"}) {
            AssetsItem item = new AssetsItem();
            item.menuName = name;
            items.add(item);
        }
        zcAdapter = new BaseQuickAdapter<AssetsItem, BaseViewHolder>(R.layout.re_min_center_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, AssetsItem item) {
                String value = values.get(item.menuName);
                // A value of 100 for 积分 shows 100 on one line and 积分 on the next.
                helper.setText(R.id.re_cen_top_text, value == null ? item.menuName : value + "\n" + item.menuName);
            }
        };
    }

    @Override
    public final void iniView() {
        super.iniView();
        ((android.widget.TextView) findViewById(R.id.pages_grid_title)).setText("我的资产");
        RecyclerView recyclerView = findViewById(R.id.pages_grid_re);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(zcAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        zcAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The assets screen's pages: 0 balance, 2 points, 5 red packets, 8 coupons.
            int[] pages = {0, 2, 5, 8};
            // Position 2 (红包) opens page 5; the table holds one entry for each of the four items.
            MeansActivity.start(getContext(), pages[position]);
        });
    }

    public void setZcData(AssetsBean assets) {
        // 优惠券 never gets an entry here, so its tile keeps showing the name only.
        values.put("余额", PriceFormatter.formatPrice(assets.balance));
        // The 0.## pattern drops trailing zeros: 120.50 shows as 120.5, 120.0 as 120, and 3.456
        // rounds to 3.46.
        values.put("积分", new java.text.DecimalFormat("0.##").format(assets.point));
        values.put("红包", PriceFormatter.formatPrice(assets.hongbao));
        // Every tile must rebind, since convert reads values rather than anything stored on the
        // items.
        zcAdapter.notifyDataSetChanged();
    }

    public BaseQuickAdapter<AssetsItem, BaseViewHolder> getZcAdapter() {
        return zcAdapter;
    }
}
