/*
 * Holds one row of the mode 0 quick grid. ScreenAdapter sets contentText when it creates the
 * holder.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScreenItemHolder extends RecyclerView.ViewHolder {
    public TextView contentText;

    public ScreenItemHolder(View itemView) {
        super(itemView);
    }
}
