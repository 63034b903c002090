package com.ralvotro.angpai.module.means.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.common.NewMeans;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;

import java.util.ArrayList;

/**
 * 账户余额: 顶部显示余额(充值/提现/提现记录), 下面是余额收支明细。
 */
public class BalanceFragment extends BaseListFragment {

    /** 余额, 未取到前为 -1, 此时不能提现 */
    public double balance = -1;
    public TextView topNumView;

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
        CommonApi.buildBalanceMeansApiTop().submit(new BalanceFragment$1(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        ((Row) v).bind((NewMeans) getData(position));
    }

    @Override
    public final void requestData(int page) {
        // 余额的收支类型: 1 收入, -1 支出
        ArrayList<Integer> types = new ArrayList<>();
        types.add(1);
        types.add(-1);
        CommonApi.buildApiBut(page, types).submit(new BalanceFragment$2(this, page));
    }

    @Override
    public final View onCreateTopView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);
        topNumView = view.findViewById(R.id.tv_num);
        ((TextView) view.findViewById(R.id.tv_title)).setText("账户余额");
        TextView btnLeft = view.findViewById(R.id.tv_btn_left);
        btnLeft.setText("充值");
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(new ClickDispatcher(this, 14));
        TextView btnRight = view.findViewById(R.id.tv_btn_right);
        btnRight.setText("提现");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new FragmentClickListener(this, 0));
        TextView hint = view.findViewById(R.id.tv_hint);
        hint.setText("提现记录");
        hint.setVisibility(View.VISIBLE);
        hint.setOnClickListener(new FragmentClickListener(this, 1));
        return view;
    }

    /**
     * 资产明细行: 备注(无则"其他"), 订单编号, 金额(type > 0 为支出, 红色), 时间。
     */
    public static final class Row extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView infoView;
        final TextView priceView;
        final TextView timeView;

        public Row(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            infoView = itemView.findViewById(R.id.tv_info);
            priceView = itemView.findViewById(R.id.tv_price);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        public void bind(NewMeans means) {
            titleView.setText(TextUtils.isEmpty(means.getRemark()) ? "其他" : means.getRemark());
            String number = means.getOrderNumber();
            infoView.setText("订单编号：" + (!TextUtils.isEmpty(number) && number.length() >= 2 ? number : "无"));
            if (means.getType() > 0) {
                priceView.setText("- " + means.getNumerical_value());
                priceView.setTextColor(Color.parseColor("#fd333c"));
            } else {
                priceView.setText("+ " + means.getNumerical_value());
                priceView.setTextColor(Color.parseColor("#1db807"));
            }
            timeView.setText(means.getCreate_time());
        }
    }
}
