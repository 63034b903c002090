/*
 * Two tappable fields for a start time and an end time, each opening its own date-picker listener
 * that is given this view. The getters read back the chosen values as trimmed text. A blank field
 * gives an empty string.
 */
package com.ralvotro.angpai.main_ywy.page_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import listeners.DatePickStartListener;
import listeners.DatePickEndListener;

public  class TimeYwyStateView extends BaseXViewGroup {

    public TextView startTimeView;
    public TextView endTimeView;

    public TimeYwyStateView(@NonNull Context context) {
        super(context);
    }
    public TimeYwyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public TimeYwyStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_time_ywy_state;
    }
    @Override
    public final void iniView() {
        super.iniView();
        startTimeView = findViewById(R.id.tiywy_stime);
        endTimeView = findViewById(R.id.tiywy_etime);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each field has its own listener class, so start and end are picked one at a time.
        startTimeView.setOnClickListener(new DatePickStartListener(this));
        endTimeView.setOnClickListener(new DatePickEndListener(this));
    }

    /**
     * Returns the trimmed start text. Text of only spaces gives "", and so does any exception
     * while reading, for example before iniView has found the view.
     */
    public  String getSTimeString() {
        String s = "";
        try {
            if ((!TextUtils.isEmpty(startTimeView.getText().toString().trim())))
                s = startTimeView.getText().toString().trim();
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Works like getSTimeString on the end field: " x " gives "x", a blank field gives "".
     */
    public  String getETimeString() {
        String s = "";
        try {
            if ((!TextUtils.isEmpty(endTimeView.getText().toString().trim())))
                s = endTimeView.getText().toString().trim();
        } catch (Exception e) {

        }
        return s;
    }

}
