/*
 * Holds the views of one tiered-price row for ActivitsLadderFragment, which fills these public
 * fields and item while binding. Tapping the row opens the goods detail page for whatever item
 * holds at the moment of the tap.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.module.goods.GoodsDetailActivity;

/**
 * 阶梯价商品的一行: 行上的 tv_price(原价)排在 llPrice 之前; llPrice 内每个子项是一档价格(tv_num, tv_price)。
 * 点击进商品详情。
 */
public final class LadderUnitViewHolder extends RecyclerView.ViewHolder {
    public HomeItem item;
    public final LinearLayout llPrice;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvCompany;
    public final TextView tvModel;
    public final TextView tvTime;
    public final TextView tvPrice;

    public LadderUnitViewHolder(ActivitsLadderFragment fragment, View itemView) {
        super(itemView);
        llPrice = itemView.findViewById(R.id.ll_price);
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvName = itemView.findViewById(R.id.tv_name);
        tvCompany = itemView.findViewById(R.id.tv_company);
        tvModel = itemView.findViewById(R.id.tv_model);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvPrice = itemView.findViewById(R.id.tv_price);
        // The lambda reads item when the row is tapped, not when the listener is built, so item
        // must be set before the row can be clicked. The fragment is used here only for its
        // Context.
        itemView.setOnClickListener(v -> GoodsDetailActivity.start(fragment.getContext(), item.getId()));
    }
}
