/*
 * Inflates the floating button and wires its close view and its customer-service view to one
 * handler class, with code 0 for close and 1 for the service action.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

/**
 * Floating customer-service button (常用功能) of the home page; a tap opens HomeKefuPop.
 */
public class HomeFCView extends BaseXViewGroup {
    public HomeFCView(Context context) {
        super(context);
    }

    public HomeFCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFCView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_fc;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both ids must exist in x_home_fc, since the listener is set on the found view without a
        // null check.
        findViewById(R.id.x_home_fc_close).setOnClickListener(new HomeFCClickHandler(this, 0));
        findViewById(R.id.x_home_fc_kefu).setOnClickListener(new HomeFCClickHandler(this, 1));
    }
}
