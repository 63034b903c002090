/*
 * Container that inflates a scrollbar layout, keeps its bar view and holds a reference to a list
 * set from outside. Each of the three constructors runs the same setup.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;

public class ScrollZyBar extends FrameLayout {

    public View rootView;
    public View scrollBar;
    public RecyclerView recycleView;

    public ScrollZyBar(@NonNull Context context) {
        super(context);
        initViews(context);
    }
    public ScrollZyBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    public ScrollZyBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflating with a null parent drops the layout_ attributes of the layout's root; addView
        // then gives it FrameLayout's default match-parent size.
        rootView = LayoutInflater.from(context).inflate(R.layout.scroll_zy_view,null);
        scrollBar = rootView.findViewById(R.id.zy_scrollbar);
        addView(rootView);
    }
    /**
     * Only stores the list; nothing in this class reads it.
     */
    public void setRecycleView(RecyclerView recycleView) {
        this.recycleView = recycleView;
    }
}
