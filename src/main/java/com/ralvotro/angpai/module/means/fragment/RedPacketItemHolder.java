/*
 * Row holder for a red packet entry. It finds all five views in its constructor, so its fields are
 * final and already set when binding starts. It keeps the owning RedPacketFragment, whose Context
 * onBindRvViewHolder uses to resolve color C8.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;

public final class RedPacketItemHolder extends RecyclerView.ViewHolder {

    public final RedPacketFragment fragment;

    //主要信息
    public final TextView titleView;
    //冗余信息
    public final TextView infoView;
    //价格
    public final TextView priceView;
    //时间
    public final TextView timeView;
    //状态
    public final ImageView statusView;

    public RedPacketItemHolder(RedPacketFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        titleView = itemView.findViewById(R.id.tv_title);
        infoView = itemView.findViewById(R.id.tv_info);
        priceView = itemView.findViewById(R.id.tv_price);
        timeView = itemView.findViewById(R.id.tv_time);
        // statusView is the stamp image that onBindRvViewHolder shows for status 2 and hides for
        // every other status.
        statusView = itemView.findViewById(R.id.iv_status_out);

    }
}
