/*
 * Single text control whose click is handled by a ViewClickAction that receives this view and code
 * 11.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import app.click2.ViewClickAction;

public class MinyOutView extends BaseXViewGroup {

    public MinyOutView(Context context) {
        super(context);
    }

    public MinyOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_out;
    }

    public TextView outText;

    @Override
    public final void iniView() {
        super.iniView();
        outText = findViewById(R.id.miny_out);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // outText is set only in iniView, so iniView must run before this line. Otherwise the call
        // throws a NullPointerException.
        outText.setOnClickListener(new ViewClickAction(this, 11));
    }
}
