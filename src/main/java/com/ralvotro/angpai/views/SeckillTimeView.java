/*
 * Text view that shows a count of seconds as hours, minutes and seconds.
 */
package com.ralvotro.angpai.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 秒杀倒计时 "时:分:秒"; 剩余时间小于 0 时显示 00:00:00。
 */
public class SeckillTimeView extends AppCompatTextView {

    public SeckillTimeView(Context context) {
        super(context);
    }

    public SeckillTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRemainingTime(long seconds) {
        long s = Math.max(seconds, 0);
        // 3725 shows 01:02:05. Hours do not wrap at 24, so 90000 shows 25:00:00.
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
    }
}
