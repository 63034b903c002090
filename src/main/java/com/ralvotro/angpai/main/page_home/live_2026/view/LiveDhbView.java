/*
 * Shows a red-packet countdown badge that turns into a claim button. setDownTime cancels any
 * running timer, shows the starting time and starts a CountTimer2 with a one-second step and a
 * kind 1 DhbCountDownListener. That listener calls updateTime as time passes and showClaim when
 * the timer starts its final callback. isClaimable records whether the badge is in claim state,
 * and clicks go to ClickDispatcher with code 24.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.adapter.ClickDispatcher;
import app.timer.CountTimer2;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.main.page_home.live_2026.pop.DhbCountDownListener;

import java.util.Locale;

public class LiveDhbView extends BaseXViewGroup {
    public static final int DEFAULT_KIND;
    public TextView timeText;
    public CountTimer2 countDownHelper;
    public ActionCallback dhbListener;
    public boolean isClaimable = false;

    static {
        DEFAULT_KIND = 0;
    }

    public LiveDhbView(Context context) {
        super(context);
    }

    public LiveDhbView(Context context, AttributeSet set) {
        super(context, set);
    }

    public LiveDhbView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_dhb;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeText = findViewById(R.id.tv_hb_time);
        // The badge stays hidden until setDownTime or showClaim makes it visible.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        setOnClickListener(new ClickDispatcher(this, 24));
    }

    /**
     * View与窗口断开连接时调用：停止计时器并隐藏视图
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the timer and also hides the badge and clears isClaimable through
        // cancelCountDown.
        cancelCountDown(); // 清理计时器资源
    }

    /**
     * 设置倒计时时间（秒）
     * <p>
     * 启动或重启倒计时。
     *
     * @param durationInSeconds 倒计时总时长（秒）
     */
    public void setDownTime(long durationInSeconds) {
        // 1. 清理旧的倒计时资源（防止重复启动）
        cancelCountDown();
        // 2. 处理无效参数：小于等于0秒直接显示“立即领取”
        if (durationInSeconds <= 0) {
            // A duration of 0 or less skips the timer and goes straight to the claim state. The
            // badge was just hidden by cancelCountDown, and showClaim makes it visible again.
            showClaim();
            return;
        }
        // 3. 状态初始化：重置为不可领取状态
        isClaimable = false;
        setVisibility(VISIBLE);
        // 4. 立即显示初始时间（避免等待第一次onTick的延迟）
        updateTime(durationInSeconds);
        // 5. 创建并启动新的CountTimer
        countDownHelper = new CountTimer2(
                durationInSeconds * 1000L,   // 总时长（毫秒）
                1000L,                 // 间隔（毫秒）
                new DhbCountDownListener(this, 1)   // 回调监听
        );
        // The duration is passed in milliseconds, so 90 seconds becomes 90000 ms, ticking every
        // 1000 ms.
        countDownHelper.start();
    }

    /**
     * 取消倒计时计时器
     * <p>
     * 停止当前正在运行的倒计时，并重置视图状态。
     */
    public final void cancelCountDown() {
        if (countDownHelper != null) {
            countDownHelper.stop();
            countDownHelper = null;
        }
        // Cancelling always hides the badge and clears the claim state. Any caller that cancels
        // has to call setDownTime or showClaim to bring the badge back.
        isClaimable = false;

        setVisibility(GONE);
    }

    /**
     * 显示“立即领取”状态
     * <p>
     * 倒计时结束或时间无效时调用，更新UI显示可领取状态。
     */
    public final void showClaim() {
        isClaimable = true;
        setVisibility(VISIBLE);
        if (timeText != null) {
            timeText.setText("立即领取");
        }
    }

    /**
     * 更新倒计时显示
     * <p>
     * 根据剩余时间更新TextView显示，格式为"HH:MM:SS"。
     *
     * @param remainingSeconds 剩余时间（秒）
     */
    public final void updateTime(long remainingSeconds) {

        // Before iniView has found the text view, nothing changes, not even the switch to claim
        // state at zero.
        if (timeText == null) {
            return;
        }

        // A zero or negative remaining time switches the badge to "立即领取", so the last tick lands
        // in the claim state.
        if (remainingSeconds <= 0) {
            showClaim();
            return;
        }

        // 分离出小时、分钟、秒
        long hours = remainingSeconds / 3600;              // 总小时数
        long minutes = (remainingSeconds % 3600) / 60;     // 分钟部分
        long seconds = remainingSeconds % 60;              // 秒部分
        // 格式化为"HH:MM:SS"，如"02:34:05"
        String timeString = String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
        );
        timeText.setText(timeString);
    }

    public void setOnDhbListener(ActionCallback dhbListener) {
        this.dhbListener = dhbListener;
    }


}
