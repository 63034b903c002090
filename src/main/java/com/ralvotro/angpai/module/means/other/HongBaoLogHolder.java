/*
 * Holds the title, order info, signed amount and time views of one record row, looked up once by
 * HongBaoLogsFragment.
 */
package com.ralvotro.angpai.module.means.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HongBaoLogHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView info;
    public TextView price;
    public TextView time;

    public HongBaoLogHolder(View itemView) {
        super(itemView);
    }
}
