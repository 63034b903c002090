/*
 * Builds one equal-width heading per name and keeps the sorted column and its order as state.
 * sortBy works out the new order, then rebuilds every heading's text and colour from its tag so
 * that only the sorted heading shows an arrow. Finally it reports the sort to the listener if one
 * is set.
 */
package com.ralvotro.angpai.main_ywy.page_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.OnAppListener;

import java.util.List;

/**
 * Sortable column heads of a salesman list. A tap sorts by that column, descending first, then
 * flips the order; the listener hears (100, name, index, order) with order 2 desc and 1 asc.
 */
public class SortYwyView extends LinearLayout {
    public OnAppListener.OnViewChangeListener listener;
    /**
     * -1 means no column is sorted yet, so the first tap on any column gives order 2.
     */
    public int sortIndex = -1;
    public int sortOrder;

    public SortYwyView(Context context) {
        super(context);
    }

    public SortYwyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> names) {
        removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            TextView head = new TextView(getContext());
            head.setGravity(Gravity.CENTER);
            head.setPadding(0, 24, 0, 24);
            // The tag keeps the plain name, so the arrows added to the visible text never build up
            // and never reach the callback.
            head.setTag(names.get(i));
            head.setText(names.get(i));
            head.setTextColor(getContext().getColor(R.color.C2));
            final int index = i;
            head.setOnClickListener(v -> sortBy(index));
            // A width of 0 with weight 1 gives every heading an equal share of the row.
            addView(head, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void sortBy(int index) {
        // Only a second tap on a column already sorted in order 2 gives 1. For example, tapping
        // column 1 gives 2, tapping it again gives 1, a third tap gives 2, and tapping column 0
        // while column 1 is at 1 gives 2.
        sortOrder = index == sortIndex && sortOrder == 2 ? 1 : 2;
        sortIndex = index;
        String name = (String) getChildAt(index).getTag();
        // Every heading is redrawn, so the arrow and highlight move off the column that was sorted
        // before.
        for (int i = 0; i < getChildCount(); i++) {
            TextView head = (TextView) getChildAt(i);
            String title = (String) head.getTag();
            head.setText(i == sortIndex ? title + (sortOrder == 2 ? " ↓" : " ↑") : title);
            head.setTextColor(getContext().getColor(i == sortIndex ? R.color.C1 : R.color.C2));
        }
        if (listener != null) {
            listener.onCallback(100, name, index, sortOrder);
        }
    }
}
