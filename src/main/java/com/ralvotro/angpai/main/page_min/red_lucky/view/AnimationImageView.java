/*
 * Plays a frame animation loaded from a drawable resource and notifies a callback after a delay
 * equal to the summed frame durations. The drawable does not drive the notification: a Handler
 * posts it, so the timing depends only on the frame lengths.
 */
package com.ralvotro.angpai.main.page_min.red_lucky.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvotro.angpai.R;
import app.live.task.LiveTaskRunnable;

import app.anim.AnimationEndCallback;

/**
 * 动画view
 */
public class AnimationImageView extends AppCompatImageView {
    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //播放动画
    public final void playAnimation(final AnimationEndCallback animationEndCallback) {
        setImageResource(R.drawable.red_yu_boom);//设置图片
        // The cast holds only if the resource set on the line above is an AnimationDrawable; any
        // other drawable type throws ClassCastException here.
        AnimationDrawable ad = (AnimationDrawable) getDrawable();//获取动画
        ad.start();  //启动动画
        //计算总时长
        int totalTime=0;
        // Sums the duration of each frame in milliseconds. For example, 8 frames of 100 ms give
        // 800 ms, so the callback posted below fires after one pass of the frames once start has
        // run.
        for (int i = 0; i < ad.getNumberOfFrames(); i++) {
            totalTime+= ad.getDuration(i);
        }
        //动画播放完后回调
        new Handler().postDelayed(new LiveTaskRunnable(animationEndCallback, 10), totalTime);
    }
}
