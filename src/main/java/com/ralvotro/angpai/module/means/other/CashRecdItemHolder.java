/*
 * Holds the four text views of one withdrawal row, looked up once by CashRecdFragment right after
 * inflation so that binding needs no lookups.
 */
package com.ralvotro.angpai.module.means.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CashRecdItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView time;
    public TextView amount;
    public TextView stateText;

    public CashRecdItemHolder(View itemView) {
        super(itemView);
    }
}
