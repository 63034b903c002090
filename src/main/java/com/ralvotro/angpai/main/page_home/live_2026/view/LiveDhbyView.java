/*
 * Shows the countdown for the red-packet rain. setDownTime restarts a one-second CountTimer2 with
 * a kind 2 DhbCountDownListener, and updateTime renders the remaining seconds. At the end, the
 * listener hides this view and asks the hbyListener, when one is set, to open the lucky popup.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.timer.CountTimer2;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.main.page_home.live_2026.pop.DhbCountDownListener;

import java.util.Locale;

public class LiveDhbyView extends BaseXViewGroup {

    public static final int DEFAULT_KIND;
    public TextView timeText;
    public CountTimer2 countDownHelper;
    public ViewMarker hbyListener;

    static {
        DEFAULT_KIND = 0;
    }

    public LiveDhbyView(Context context) {
        super(context);
    }

    public LiveDhbyView(Context context, AttributeSet set) {
        super(context, set);
    }

    public LiveDhbyView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_dhby;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeText = findViewById(R.id.tv_hby_time);
        // The view stays hidden until setDownTime is given a positive duration.
        setVisibility(GONE);
    }

    /**
     * View与窗口断开连接时调用：停止计时器并隐藏视图
     */
    @Override
    public final void onDetachedFromWindow() {
        // Detaching stops and drops the timer so it stops updating a view that is off screen, and
        // hides the view.
        super.onDetachedFromWindow();
        // 清理计时器资源
        if (countDownHelper != null) {
            countDownHelper.stop();
            countDownHelper = null;
        }
        setVisibility(GONE);
    }


    /**
     * 设置倒计时时间（秒）
     * <p>
     * 启动或重启倒计时。
     *
     * @param durationInSeconds 倒计时总时长（秒）
     */
    public void setDownTime(long durationInSeconds) {
        // 3. 重置计时器和状态
        if (countDownHelper != null) {
            countDownHelper.stop();
            countDownHelper = null;
        }
        // 4. 处理无效参数：小于等于0秒直接隐藏
        setVisibility(GONE);
        if (durationInSeconds <= 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // 6. 立即显示初始时间（避免等待第一次onTick的延迟）
        updateTime(durationInSeconds);
        // 5. 创建并启动新的CountTimer
        countDownHelper = new CountTimer2(
                durationInSeconds * 1000L,   // 总时长（毫秒）
                1000L,                 // 间隔（毫秒）
                new DhbCountDownListener(this, 2)    // 回调监听
        );
        // The timer runs for the duration in milliseconds with one-second steps. For example, 60 s
        // gives 60000 ms.
        countDownHelper.start();

    }

    /**
     * 更新倒计时显示
     * <p>
     * 根据剩余时间更新TextView显示，格式为"HH:MM:SS"。
     *
     * @param remainingSeconds 剩余时间（秒）
     */
    public final void updateTime(long remainingSeconds) {
        if (timeText == null) {
            return;
        }
        // Unlike LiveDhbView, zero here shows "00:00" rather than a claim label. The shorter
        // format is used only for this case.
        if (remainingSeconds <= 0) {
            timeText.setText("00:00");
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

    /**
     * DhbCountDownListener reads this field when the countdown finishes and casts it to
     * TrackSelectionFactory, so it must be of that class.
     */
    public void setOnHbyListener(ViewMarker hbyListener) {
        this.hbyListener = hbyListener;
    }

}
