/*
 * Shows goods in a RecyclerView created in code, with nested scrolling turned off so it moves with
 * its scrolling parent. Callers fill dataList directly and then call notifyDataChanged, or call
 * setExpanded, which also redraws. The adapter reads dataList and expanded on every count and
 * bind.
 */
package com.ralvotro.angpai.module.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.bean.goods.OrderGoods;
import com.ralvotro.angpai.tools.item.GoodsItemView;

import java.util.ArrayList;

/**
 * 订单详情的商品列表: 收起时显示前 COLLAPSED_COUNT 件, 展开显示全部。
 */
public class OrderGoodsFragment extends Fragment {
    public static final int COLLAPSED_COUNT = 3;

    /**
     * A final list that callers change in place. The adapter learns of changes only through
     * notifyDataChanged.
     */
    public final ArrayList<OrderGoods> dataList = new ArrayList<>();
    public boolean expanded;

    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GoodsItemView view = new GoodsItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((GoodsItemView) holder.itemView).setData(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            // Only a leading slice is shown, so binding by position stays valid. For example, five
            // goods show three when collapsed and five when expanded, while two goods show two
            // either way.
            return expanded ? dataList.size() : Math.min(COLLAPSED_COUNT, dataList.size());
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
