/*
 * Header view for the herbal list, inflated from its layout and hidden at creation.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

public class ChRootTopView extends BaseXViewGroup {

    public ChRootTopView(Context context) {
        super(context);
    }
    public ChRootTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ChRootTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.re_ch_top_item;
    }
    @Override
    public final void iniCreate(Context context) {
        // The base class runs its own creation steps before this view hides itself.
        super.iniCreate(context);
        // Stays hidden until other code sets it visible.
        setVisibility(View.GONE);
    }
}
