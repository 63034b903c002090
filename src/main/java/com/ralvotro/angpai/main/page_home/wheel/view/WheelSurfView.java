package com.ralvotro.angpai.main.page_home.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import lottery.DhbListener;

/**
 * The prize wheel: the turntable (panView) with the start pointer on top. Tapping the pointer asks
 * the rotate listener for a prize; the pointer is sized to the turntable.
 */
public class WheelSurfView extends BaseXViewGroup {
    public WheelSurfPanView panView;
    public View pointerView;
    public DhbListener rotateListener;

    public WheelSurfView(Context context) {
        super(context);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_home_wheel_surf;
    }

    @Override
    public void iniView() {
        super.iniView();
        panView = findViewById(R.id.x_home_wheel_pan);
        pointerView = findViewById(R.id.x_home_wheel_pointer);
        // 指针按转盘大小缩放
        pointerView.getViewTreeObserver().addOnGlobalLayoutListener(new WheelSizeListener(this, panView.getLayoutParams().width));
    }

    @Override
    public void initListener() {
        super.initListener();
        pointerView.setOnClickListener(v -> {
            if (rotateListener != null) {
                rotateListener.requestPrize();
            }
        });
    }

    public void setRotateListener(DhbListener listener) {
        rotateListener = listener;
    }

    public void setConfig(WheelFrame frame) {
        panView.setConfig(frame);
    }
}
