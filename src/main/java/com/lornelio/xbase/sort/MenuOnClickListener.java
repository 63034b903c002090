package com.lornelio.xbase.sort;

import android.widget.TextView;

import com.lornelio.xbase.sort.model.TabMenu;

/**
 * Taps on a sort menu: a menu item, or a column whose order (ascending or not) changed.
 */
public interface MenuOnClickListener {

    boolean onMenuClick(TextView view, int index, TabMenu menu);

    void onOrderChange(TextView view, int index, boolean isAsc);
}
