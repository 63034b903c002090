package com.ralvotro.angpai.module.means.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.common.NewMeans;

/**
 * 精品积分: 一次请求同时带回积分总数(显示在顶部)和该页的使用记录。
 */
public class BoutiqueFragment extends BaseListFragment {

    public TextView pointsView;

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
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new BalanceFragment.Row(LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        ((BalanceFragment.Row) v).bind((NewMeans) getData(position));
    }

    @Override
    public final void requestData(int page) {
        CommonApi.buildBoutiqueMeansApi(page).submit(new BoutiqueFragment$1(this, page));
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);
        pointsView = view.findViewById(R.id.tv_num);
        ((TextView) view.findViewById(R.id.tv_title)).setText("精品积分");
        view.findViewById(R.id.tv_unit).setVisibility(View.GONE);
        return view;
    }
}
