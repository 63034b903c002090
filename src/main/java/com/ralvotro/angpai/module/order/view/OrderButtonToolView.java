/*
 * A custom view group that supplies view_order_button_tool as its layout. When initialised, it
 * looks up the root row and the more label inside that layout.
 */
package com.ralvotro.angpai.module.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import listener.OrderBtnClickListener;

import java.util.ArrayList;

public class OrderButtonToolView extends BaseXViewGroup {

    @Override
    public int getLayoutId() {
        return R.layout.view_order_button_tool;
    }

    @Override
    public final void iniView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_root);
        TextView moreView = (TextView) findViewById(R.id.tv_more);
    }

    public void setMaxCount(int max) {
    }

    public void setOnOrderBtnClickListener(OrderBtnClickListener listener) {
    }

    public OrderButtonToolView(Context context) {
        super(context);
        new ArrayList<>();
    }

    /**
     * The three constructors follow the standard View signatures, so the view can be built in code
     * or inflated from XML, with or without a default style attribute.
     */
    public OrderButtonToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
    }

    public OrderButtonToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
    }
}
