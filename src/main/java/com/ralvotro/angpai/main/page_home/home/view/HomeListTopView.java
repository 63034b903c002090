/*
 * Home-page view that only inflates the re_hbut_top layout and adds no fields, data or listeners
 * beyond what BaseXViewGroup provides, so all its content comes from the layout itself.
 */
package com.ralvotro.angpai.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

public class HomeListTopView extends BaseXViewGroup {
    public HomeListTopView(Context context) {
        super(context);
    }


    public HomeListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeListTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.re_hbut_top;
    }

}
