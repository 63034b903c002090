/*
 * Header view that only gives BaseXViewGroup the view_cons_top layout, the same layout the console
 * list views' getTopView inflates.
 */
package com.ralvotro.angpai.main_ywy.page_console.console_del;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

public class ConsoleTopView extends BaseXViewGroup {

    public ConsoleTopView(Context context) {
        super(context);
    }

    public ConsoleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsoleTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cons_top;
    }
}
