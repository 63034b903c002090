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
import com.ralvotro.angpai.ui.activits.CommonListActivity;

import java.util.List;

/**
 * 账期(授信): 顶部为可用额度与总额度, 下面是额度使用明细; "账期订单"打开账期汇总订单。
 */
public class CreditFragment extends BaseListFragment {

    public TextView availableCreditView;
    public TextView creditLineView;
    /** 待还款记录, 由顶部数据请求填入 */
    public List<NewMeans> creditRepaymentList;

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
    public final void initData() {
        super.initData();
        CommonApi.buildCreditMeansApiTop().submit(new CreditFragment$1(this));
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
        CommonApi.buildCreditMeansApiBut(page).submit(new CreditFragment$2(this, page));
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);
        availableCreditView = view.findViewById(R.id.tv_num);
        ((TextView) view.findViewById(R.id.tv_title)).setText("可用额度");
        creditLineView = view.findViewById(R.id.tv_hint);
        creditLineView.setVisibility(View.VISIBLE);
        TextView btnRight = view.findViewById(R.id.tv_btn_right);
        btnRight.setText("账期订单");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(v -> CommonListActivity.start(getContext(), 4, false));
        return view;
    }
}
