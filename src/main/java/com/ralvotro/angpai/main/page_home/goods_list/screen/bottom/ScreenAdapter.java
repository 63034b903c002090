/*
 * Serves a list of manufacturer name strings to a RecyclerView in one of two modes fixed by the
 * constructor: mode 0 for the bottom panel's quick grid and mode 1 for the full manufacturer list.
 * In both modes an item counts as selected when its trimmed text equals the manufacturer string of
 * the fragment's current GoodsWords. Each mode uses its own holder and layout, and callers fill
 * the items list directly.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.bottom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.base.xxbase.ItemClickListener;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.company.ManufactorViewHolder;
import com.ralvotro.angpai.main.page_home.goods_list.screen.company.ScreenManufactorFragment;

import java.util.ArrayList;

public final class ScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is 0 when built for BottomScreenFragment and 1 for ScreenManufactorFragment. It picks
     * both the holder type and the binding; the itemType passed in by RecyclerView is not
     * consulted.
     */
    public final int viewType;
    public final BaseScreenFragment fragment;
    public final Context context;
    /**
     * A raw list holding String names. Callers clear and refill it, then call
     * notifyDataSetChanged.
     */
    public final ArrayList items = new ArrayList();

    public ScreenAdapter(ScreenManufactorFragment fragment, Context context) {
        this.viewType = 1;
        this.fragment = fragment;
        this.context = context;
    }

    public ScreenAdapter(BottomScreenFragment fragment, Context context) {
        this.viewType = 0;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                // The name is trimmed before it is compared, so a stored " X " still matches a
                // filter string "X".
                ScreenItemHolder holder = (ScreenItemHolder) viewHolder;
                String item = (String) this.items.get(position);
                holder.contentText.setText(item.trim());
                GoodsWords words = ((BottomScreenFragment) this.fragment).getWords();
                if (words != null && item.trim().equals(words.getManufacturerString())) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
                }
                // The listener is built on each bind, so the click handler gets the words object
                // and name of the position now shown.
                holder.itemView.setOnClickListener(new ItemClickListener(this, words, item, 1));
                return;
            default:
                ManufactorViewHolder m = (ManufactorViewHolder) viewHolder;
                // The holder's adapter is this adapter, passed in onCreateViewHolder, so the name
                // comes from the same list.
                m.manufacturerName = (String) m.adapter.items.get(position);
                TextView textView = m.nameText;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(m.manufacturerName);
                textView.setText(sb2.toString().trim());
                GoodsWords words2 = ((ScreenManufactorFragment) m.adapter.fragment).getWords();
                // With no filter, every row is shown unselected.
                if (words2 == null) {
                    m.setSelected(false);
                    return;
                } else {
                    // As in mode 0, the trimmed name is compared.
                    m.setSelected(m.manufacturerName.trim().equals(words2.getManufacturerString()));
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_screen_content, parent, false);
                ScreenItemHolder holder = new ScreenItemHolder(view);
                // The text view is looked up once here and kept in the holder for binding.
                holder.contentText = (TextView) view.findViewById(R.id.tv_content);
                return holder;
            default:
                return new ManufactorViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_screen_company, parent, false));
        }
    }
}
