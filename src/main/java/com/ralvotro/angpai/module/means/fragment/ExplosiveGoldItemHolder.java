package com.ralvotro.angpai.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row views are public and unset here; ExplosiveGoldListFragment.onCreateRvViewHolder fills them
 * right after construction.
 */
public final class ExplosiveGoldItemHolder extends RecyclerView.ViewHolder {

    //主要信息
    public TextView titleView;
    //冗余信息
    public TextView infoView;
    //价格
    public TextView priceView;
    //时间
    public TextView timeView;

    public ExplosiveGoldItemHolder(View itemView) {
        super(itemView);
    }
}
