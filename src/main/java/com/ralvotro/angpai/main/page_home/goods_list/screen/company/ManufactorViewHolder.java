/*
 * Renders one row of the manufacturer filter list and handles taps on it. setSelected shows the
 * check icon with a red name for the chosen row, or hides the icon and greys the name. A tap
 * switches the fragment's GoodsWords manufacturer between this row's trimmed name and empty, then
 * rebinds every row. It then asks the hosting GoodsListActivity to refresh its screen fragment and
 * close the company panel.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.company;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_home.goods_list.screen.bottom.ScreenAdapter;

import screen.ScreenUi;

public final class ManufactorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ScreenAdapter adapter;
    public final ImageView choiceIcon;
    public final TextView nameText;

    public ManufactorViewHolder(ScreenAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.choiceIcon = itemView.findViewById(R.id.iv_choice);
        this.nameText = itemView.findViewById(R.id.tv_name);

        itemView.setOnClickListener(this);
    }


    /**
     * onClick calls trim() on this value, so it must be set before the row can be tapped.
     */
    public String manufacturerName;

    public final void setSelected(boolean isSelected) {

        if (isSelected) {
            choiceIcon.setVisibility(View.VISIBLE);
            nameText.setTextColor(Color.parseColor("#ff0000"));
        } else {
            choiceIcon.setVisibility(View.GONE);
            nameText.setTextColor(Color.parseColor("#454545"));
        }

    }

    @Override
    public final void onClick(View v) {

        // The cast needs the adapter's fragment to be a ScreenManufactorFragment; any other
        // fragment throws ClassCastException here.
        ScreenManufactorFragment fragment = (ScreenManufactorFragment) adapter.fragment;
        GoodsWords words = fragment.getWords();
        if (null != words) {
            String current = words.getManufacturerString();
            // A tap on the name that already matches clears the manufacturer list, so a second tap
            // on the same row deselects it. Any other row replaces the choice.
            if (this.manufacturerName.trim().equals(current)) {
                words.manufacturer.clear();
            } else {
                words.setManufacturer(this.manufacturerName.trim());
            }

            // All rows are rebound, not just this one, so the previously highlighted row also
            // loses its highlight.
            adapter.notifyDataSetChanged();
        }

        ScreenUi ui = fragment.getScreenUI();
        if (null == ui) {
            return;
        } else {
            // Only a GoodsListActivity can serve as the ScreenUi here; a different implementation
            // would fail this cast.
            GoodsListActivity activity = (GoodsListActivity) ui;
            activity.refreshScreenFragment();
            activity.screenFragment.showCompany(false, true);
        }
    }
}
