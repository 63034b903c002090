/*
 * Builds one TextView per tab and marks one as checked by colour and weight. setTabData must run
 * before setCheck has anything to mark, and it checks tab 0 without calling the listener. A tap
 * checks the tab first and then reports it, and a disabled view ignores taps.
 */
package com.ralvotro.angpai.base.xxbase.xx_tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.base.XXTabBean;

import java.util.List;

/**
 * A row of equal tabs, one checked. Tapping a tab, while the view is enabled, checks it and
 * reports its index to the listener (code 100, index).
 */
public class XXReTabsView extends LinearLayout {

    private OnAppListener.OnViewChangeListener listener;

    public XXReTabsView(Context context) {
        super(context);
    }

    public XXReTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    public void setTabData(List<XXTabBean> tabs) {
        // Old tabs are removed first, so calling this again replaces the row instead of adding to
        // it.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).name);
            tab.setGravity(Gravity.CENTER);
            // A copy of i per pass, so each click handler reports its own tab's index.
            int index = i;
            tab.setOnClickListener(v -> {
                if (isEnabled()) {
                    setCheck(index);
                    if (listener != null) {
                        listener.onCallback(100, index);
                    }
                }
            });
            // Width 0 with weight 1 splits the row into equal widths whatever the text length.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The isCheck flag of the beans is not read, so the first tab is checked. An empty list
        // checks nothing.
        setCheck(0);
    }

    /**
     * An index outside 0..count-1 leaves every tab unchecked. Every child is cast to TextView, so
     * the row must hold only the tabs setTabData added.
     */
    public void setCheck(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == index ? Color.parseColor("#ff4a4a") : Color.parseColor("#333333"));
            tab.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
