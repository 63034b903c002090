/*
 * Subclasses supply requestData and onCreateTopView. This class turns on refresh and load-more,
 * inflates the empty view, and builds and binds each record row from a NewMeans. createTopView
 * sets topNumView, so a subclass must build its summary through it before writing the number.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.NewMeans;

/**
 * An asset's records list under a summary of the asset, as the balance, credit and boutique-points
 * pages show it: a positive type is a deduction, any other an income.
 */
public abstract class MeansRecordsFragment extends BaseListFragment {
    /** The summary number; set in onCreateTopView. */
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
        // Inflated with attachToRoot false, so the parent's layout params apply without the view
        // being added here.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // The four text views are found once per holder, so binding does no lookups.
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.valueView = view.findViewById(R.id.tv_info);
        holder.amountView = view.findViewById(R.id.tv_price);
        holder.timeView = view.findViewById(R.id.tv_time);
        return holder;
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder v, int position) {
        ItemViewHolder holder = (ItemViewHolder) v;
        NewMeans means = (NewMeans) getData(position);
        // An empty remark shows 其他.
        holder.titleView.setText(TextUtils.isEmpty(means.getRemark()) ? "其他" : means.getRemark());
        String number = means.getOrderNumber();
        // The order number shows only if it has at least two characters; a null, an empty or a
        // one-character number such as "7" shows 无.
        holder.valueView.setText("订单编号：" + (!TextUtils.isEmpty(number) && number.length() >= 2 ? number : "无"));
        // Any positive type is a deduction: type 1 with value 30 shows "- 30" in red, while type 0
        // or -1 shows "+ 30" in green.
        if (means.getType() > 0) {
            holder.amountView.setText("- " + means.getNumerical_value());
            holder.amountView.setTextColor(Color.parseColor("#fd333c"));
        } else {
            holder.amountView.setText("+ " + means.getNumerical_value());
            holder.amountView.setTextColor(Color.parseColor("#1db807"));
        }
        holder.timeView.setText(means.getCreate_time());
    }

    /**
     * Inflates the summary with its title and picture; the subclass sets its buttons.
     */
    public final View createTopView(ViewGroup parent, String title, int image) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_means_top_recharge, parent, false);
        // Kept in the field so subclasses can write the summary number or alias it.
        topNumView = view.findViewById(R.id.tv_num);
        ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(image);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        return view;
    }
}
