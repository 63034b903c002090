/*
 * A full-size overlay that inflates the loading layout into itself. While it is visible it can
 * swallow taps, so the views underneath get none. Hosts switch that tap blocking on or off and
 * show or hide the overlay through its visibility.
 */
package com.ralvotro.angpai.base.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvotro.angpai.R;

/**
 * 描述 ：停止点击的加载提示
 */
public class BaseLoadingView extends FrameLayout implements View.OnClickListener {


    public BaseLoadingView(Context context) {
        super(context);
        init();
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_loading_view, this);
    }
    @Override
    public void onClick(View view) {
    }

    /**
     * 是否拦截点击
     *
     * @param b true 启用拦截
     */
    public void InterceptClick(boolean b) {
        // Setting any click listener makes the view clickable, and that is what stops touches
        // reaching the views below. The empty onClick only has to exist.
        if (b) {
            setOnClickListener(this);
        } else {
            // Clearing the listener alone leaves the view clickable, so clickability is also
            // turned off to let taps pass through.
            setOnClickListener(null);
            setClickable(false);
        }
    }


}
