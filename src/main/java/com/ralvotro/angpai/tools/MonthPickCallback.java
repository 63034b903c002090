/*
 * Adapts the picker's time-selection callback to OnViewChangeListener and passes the chosen month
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
 * 选定月份后以 100 通知监听者, 参数为所选 Date 与 "yyyy-MM" 格式的文字。
 */
public final class MonthPickCallback implements OnTimeSelectListener {
    public final OnAppListener.OnViewChangeListener listener;

    public MonthPickCallback(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // A new formatter is made for each call, and Locale.CHINA keeps the output the same
        // whatever the device locale is.
        listener.onCallback(100, date, new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date));
    }
}
