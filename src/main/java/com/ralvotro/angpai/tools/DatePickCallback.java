/*
 * Adapts the picker's time-selection callback to OnViewChangeListener and passes the chosen date
 * both as a Date and as formatted text.
 */
package com.ralvotro.angpai.tools;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ralvotro.angpai.base.OnAppListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选定日期后以 100 通知监听者, 参数为所选 Date 与 "yyyy-MM-dd" 格式的文字。
 */
public final class DatePickCallback implements OnTimeSelectListener {
    public final OnAppListener.OnViewChangeListener listener;

    public DatePickCallback(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // A new formatter is made for each call, and Locale.CHINA keeps the output the same
        // whatever the device locale is.
        listener.onCallback(100, date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
    }
}
