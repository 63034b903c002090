/*
 * Backs an item list in OrderSureActivity from an IndexedSeekMap. Its table holds a String array
 * of labels and its cursor holds the selected entry as a one-based number. Each row shows its
 * label, and the selected row gets a different text colour from the rest.
 */
package com.ralvotro.angpai.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.place.OrderSureActivity;

public final class DropdownAdapter extends BaseAdapter {
    public final OrderSureActivity activity;
    public final IndexedSeekMap holder;

    public DropdownAdapter(IndexedSeekMap param, OrderSureActivity activity) {
        super();
        this.holder = param;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return ((String[]) this.holder.table).length;
    }

    @Override
    public final Object getItem(int i) {
        return ((String[]) this.holder.table)[i];
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DropdownItemHolder holder;
        // Rows are recycled: a new view stores its holder as the tag and a reused view reads it
        // back, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dialog_downlist, parent, false);
            holder = new DropdownItemHolder();
            holder.label = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (DropdownItemHolder) convertView.getTag();
        }
        // cursor is one-based, so cursor 3 highlights position 2 and cursor 0 matches no row.
        if (position == this.holder.cursor - 1) {
            holder.label.setTextColor(Color.parseColor("#3cbc2b"));
        } else {
            holder.label.setTextColor(Color.parseColor("#666666"));
        }
        holder.label.setText(((String[]) this.holder.table)[position]);
        return convertView;
    }
}
