/*
 * Holds the single month label of a header row, which CashRecdFragment looks up and fills.
 */
package com.ralvotro.angpai.module.means.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CashRecdMonthHolder extends RecyclerView.ViewHolder {

    public TextView month;

    public CashRecdMonthHolder(View itemView) {
        super(itemView);
    }
}
