/*
 * Shows a paged, refreshable list of items with tiered quantity pricing, filtered by the numeric
 * type field and by the text in the search box. onCreateTopView builds the header and keeps a
 * reference to the search field, and requestData reads that field later, so the header must exist
 * before the first request. Each response page goes to setRequestData, and rows are then bound in
 * onBindRvViewHolder, which fills a fixed set of price-tier slots from each item's tier list.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.e3_2;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.dao.SimpleHttpCallback;
import com.ralvotro.angpai.bean.base.AcceptListData;
import com.ralvotro.angpai.bean.base.LadderPrice;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.main.page_min.qual.RadioCheckedListener;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ActivitsLadderFragment extends BaseListFragment {

    /**
     * Passed unchanged as the first argument of the ladder list request on every page load.
     */
    public int type;

    /**
     * Assigned in onCreateTopView; its trimmed text becomes the search keyword of each request.
     */
    public EditText searchInput;

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateRvViewHolder is the only place holders are made, and it
        // always builds this type.
        LadderUnitViewHolder h = (LadderUnitViewHolder) holder;
        HomeItem item = (HomeItem) getData(pos);
        h.item = item;
        ImageLoader.loadDefaultImage(h.ivIcon, item.getImg());
        h.tvName.setText(item.getName());
        h.tvCompany.setText(item.getManufacturerName());
        h.tvModel.setText(item.getSpecification());
        h.tvTime.setText("效期" + item.getExpirationDate());
        h.tvPrice.setText("原价" + PriceFormatter.formatPrice(item.getSellingPrice()));

        // The layout fixes the number of tier slots, not the data. With three slots and two tiers,
        // slots 0 and 1 show "≥quantity" and the price, and slot 2 is hidden. Tiers past the last
        // slot are not shown. A null list counts as empty, which hides every slot.
        int count = h.llPrice.getChildCount();
        List<LadderPrice> list = item.getTieredPricingList();
        if (list == null) list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View v = h.llPrice.getChildAt(i);
            if (list.size() > i) {
                v.setVisibility(View.VISIBLE);
                TextView tvNum = v.findViewById(R.id.tv_num);
                TextView tvPrice = v.findViewById(R.id.tv_price);
                tvNum.setText("≥" + list.get(i).getQuantity());
                tvPrice.setText(PriceFormatter.formatSpanPrice(list.get(i).getPrice()));
            } else {
                // Hiding is needed because holders are recycled, and a slot may still show a tier
                // from an earlier item.
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_promotion_ladder_unit, viewGroup, false);
        LadderUnitViewHolder viewHolder = new LadderUnitViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_ladder_top, parent, false);
        searchInput = v.findViewById(R.id.et_in);
        RadioGroup radioGroup = v.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 2));
        // The search button and the keyboard action are both wired with code 12, and the radio
        // group above with code 2.
        v.findViewById(R.id.tv_btn_hunt).setOnClickListener(new ClickDispatcher(this, 12));
        searchInput.setOnEditorActionListener(new e3_2(this, 12));
        return v;
    }

    @Override
    public final void requestData(int pageNum) {
        // The keyword is trimmed so that leading or trailing spaces do not change the query. On
        // failure the page is reported with null instead of a list.
        CommonApi.buildActivitsLadderApi(type, searchInput.getText().toString().trim(), pageNum)
                .submit(new SimpleHttpCallback<AcceptListData<HomeItem>>() {
            @Override
            public void onSuccess(AcceptListData<HomeItem> acceptHomeItem) {
                setRequestData(pageNum, acceptHomeItem.list);
            }

            @Override
            protected void onFailure(String info) {
                setRequestData(pageNum, null);
            }
        });
    }
}
