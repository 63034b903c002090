/*
 * Inflates the floating rebate entry and gives its close and go buttons one shared handler class,
 * told apart by code 0 for close and 1 for go.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

/**
 * Floating entry to the rebate add-on list (返利凑单), with a close button.
 */
public class FanliHomeView extends BaseXViewGroup {
    public FanliHomeView(Context context) {
        super(context);
    }

    public FanliHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FanliHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_fanli;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both ids must exist in x_home_fanli, since the listener is set on the found view without
        // a null check.
        findViewById(R.id.x_home_fanli_close).setOnClickListener(new FanliHomeClickListener(this, 0));
        findViewById(R.id.x_home_fanli_go).setOnClickListener(new FanliHomeClickListener(this, 1));
    }
}
