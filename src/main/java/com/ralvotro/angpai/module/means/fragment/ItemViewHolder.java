/*
 * Row holder for a RecyclerView; the constructor only passes the row view up, so the four TextView
 * fields stay null until assigned.
 */
package com.ralvotro.angpai.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder
extends RecyclerView.ViewHolder {
    public TextView amountView;
    public TextView timeView;
    public TextView titleView;
    public TextView valueView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
