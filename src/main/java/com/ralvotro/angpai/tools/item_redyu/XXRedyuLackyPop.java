/*
 * Runs a timed popup round in which XXRedBaoView items fall through rootLayout. iniCreateData
 * takes the LuckyConfig whose getSpeed value sets each fall's duration. initView looks up the
 * views, fills the progress bar, and starts countDownTimer with an AppBarScrollListener holding
 * ten countdown drawables. spawnRedBao reuses a view from recycledViews when one is there, picks a
 * horizontal position clear of items near the top, and animates translationY downward past the
 * bottom edge. postSpawn posts a delayed y_2 task on the main thread, and onDismiss and onDestroy
 * stop the three CountTimer2 fields.
 */
package com.ralvotro.angpai.tools.item_redyu;

import app.timer.CountTimer2;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.view.o1_2;
import androidx.emoji2.text.y_2;

import app.util.AppUtils;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_home.live_2026.Live06PlayActivity;

import java.util.Random;
import java.util.Stack;

import redbao.AppBarScrollListener;
import redbao.LuckyConfig;
import redbao.MultiTypeDelegate;
import redbao.ViewChangeListener;

public class XXRedyuLackyPop extends BaseXPopup {

    //config
    public LuckyConfig data;
    public CountTimer2 thirdTimer;

    public XXRedyuLackyPop(Live06PlayActivity activity, Object... objects) {
        super(activity, 2, objects);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_redyu_xx;
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // With a null or empty argument list, data stays null, and spawnRedBao then throws when it
        // calls data.getSpeed(). A first argument that is not a LuckyConfig throws
        // ClassCastException on the cast.
        if(objects!=null && objects.length>0){
            data= (LuckyConfig) objects[0];
        }
    }

    //根布局
    public FrameLayout  rootLayout;
    //上方布局
    public RelativeLayout topContainer ;
    //进度条
    public ProgressBar progressBar ;
    // 红包池（对象池模式）
    public final Stack<XXRedBaoView> recycledViews = new Stack<>();
    public int spawnCount = 0;
    // 红包数量
    public int bagCount = 0;
    // 是否等待添加中
    public boolean pending= false;
    //倒计时图标
    public ImageView countdownImage;
    //默认状态
    public static final int DEFAULT_STATE = 0;
    //关闭按钮
    public ImageView closeButton;

    @Override
    public final void initView() {
        super.initView();

        //倒计时图标
        countdownImage = findViewById(R.id.lucky_root_djs);
        //红包根布局
        rootLayout=findViewById(R.id.lucky_root_lyout);
        //顶部布局
        topContainer=findViewById(R.id.lucky_top_container);

        //设置进度条
        progressBar = findViewById(R.id.lucky_progress_bar);
        // Max and progress are both 100, so the bar starts full.
        progressBar.setMax(100);
        progressBar.setProgress(100);

        //关闭按钮
        closeButton=findViewById(R.id.lucky_close_btn);
        closeButton.setOnClickListener(new MultiTypeDelegate(this,0));

        // 启动倒计时
        countDownTimer = new CountTimer2(10000, 1000L,new AppBarScrollListener(this,10000, new int[]{
                R.drawable.icon_redy_s10,
                R.drawable.icon_redy_s9,
                R.drawable.icon_redy_s8,
                R.drawable.icon_redy_s7,
                R.drawable.icon_redy_s6,
                R.drawable.icon_redy_s5,
                R.drawable.icon_redy_s4,
                R.drawable.icon_redy_s3,
                R.drawable.icon_redy_s2,
                R.drawable.icon_redy_s1
        }));
        countDownTimer.start();
    }


    /**
     * Assigned in initView and set back to null in onDismiss, so it is null before initView runs
     * and after dismissal.
     */
    public CountTimer2 countDownTimer;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy only stops the timers, while onDismiss also nulls them. The null checks let
        // either method run after the other without a NullPointerException.
        if (countDownTimer != null) countDownTimer.stop();
        if (secondTimer != null) secondTimer.stop();
        if (thirdTimer != null) thirdTimer.stop();
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // 停止所有定时器
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
        if (secondTimer != null) {
            secondTimer.stop();
            secondTimer = null;
        }
        if (thirdTimer != null) {
            thirdTimer.stop();
            thirdTimer = null;
        }

        // 取消所有动画
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            // rootLayout comes from initView, so onDismiss needs initView to have run. Each
            // child's ViewPropertyAnimator is cancelled here.
            View child = rootLayout.getChildAt(i);
            child.animate().cancel();
        }
    }

    public static void spawnRedBao(XXRedyuLackyPop redBagPop) {
        // 从对象池或新建红包
        XXRedBaoView redBagView;

        // Stack is LIFO, so the most recently pushed view is reused first. An empty pool creates a
        // fresh view.
        if (redBagPop.recycledViews.isEmpty()) {
            redBagView =new XXRedBaoView(redBagPop.getContext());
        } else {
            redBagView = redBagPop.recycledViews.pop();
        }

// 计算有效宽度（考虑缩放后的实际宽度）
        int baseWidth = AppUtils.pxFromDp(redBagPop.getContext(), 80.0F);
        int screenWidth = AppUtils.getScreenWidth(redBagPop.getContext());

        // 缩放范围 (0.8~1.2)
        float scaleFactor = 0.8f + (0.4f * new Random().nextFloat());
        redBagView.setScaleX(scaleFactor);
        redBagView.setScaleY(scaleFactor);
        // Example: if 80 dp is 240 px and the scale is 1.1, scaledWidth is 264.
        int scaledWidth = (int)(baseWidth * scaleFactor);

        Random random = new Random();
        final int MIN_HORIZONTAL_GAP = AppUtils.pxFromDp(redBagPop.getContext(), 15.0F);
        final int MAX_ATTEMPTS = 3; // 最大尝试次数

        int bestX = 0;
        int minOverlap = Integer.MAX_VALUE;

        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // The bound passed to nextInt must be positive. Math.max keeps it at least 1, which
            // forces randomX to 0 when the scaled item is as wide as the screen. Example: a 1080
            // px screen and a 264 px item give randomX in 0..815.
            int randomX = random.nextInt(Math.max(1, screenWidth - scaledWidth));
            int overlapCount = 0;

            // 碰撞检测（位置+缩放+视觉范围）
            for (int i = 0; i < redBagPop.rootLayout.getChildCount(); i++) {
                View other = redBagPop.rootLayout.getChildAt(i);
                if (!(other instanceof XXRedBaoView)) continue;

                // Items whose translationY is past a third of the screen height are skipped, so
                // only items still near the top block a slot. For a 2400 px screen, maxY is 800.
                float otherY = other.getTranslationY();
                // 动画实际影响Y轴范围：
                // 初始位置: -2*baseWidth 到 (screenHeight+2*baseWidth)
                float maxY = AppUtils.getScreenHeight(redBagPop.getContext()) / 3.0F;

                // 仅当视图在屏幕上方三分之一内时才检测
                if (otherY > maxY) {
                    continue;
                }
                FrameLayout.LayoutParams otherLp = (FrameLayout.LayoutParams) other.getLayoutParams();
                int otherX = otherLp.leftMargin;
                // The other item's laid-out width is multiplied by its own scale, matching how
                // scaledWidth is computed for the new item.
                int otherWidth = (int)(otherLp.width * other.getScaleX());
                // 扩展检测区域（留出安全边距）
                int safeLeft = randomX;
                int safeRight = randomX + scaledWidth + MIN_HORIZONTAL_GAP;
                int otherleft = otherX;
                int otherRight = otherX + otherWidth + MIN_HORIZONTAL_GAP;

                // Two ranges overlap when each starts before the other ends, and both right edges
                // include the gap. Example with a 45 px gap: the candidate spans 100..409 and the
                // other item spans 300..585, so 100 < 585 and 409 > 300, and the overlap is
                // counted.
                if (safeLeft < otherRight && safeRight > otherleft) {
                    overlapCount++;
                }
            }

            // A slot with no overlaps is taken at once. Otherwise the attempt with the fewest
            // overlaps wins, and a tie keeps the earlier attempt because the comparison is strict.
            if (overlapCount == 0) {
                bestX = randomX;
                break;
            } else if (overlapCount < minOverlap) {
                // 记录重叠最少的位置作为备选
                minOverlap = overlapCount;
                bestX = randomX;
            }
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) redBagView.getLayoutParams();
        // A view without params gets a new object, while a view that already has params reuses
        // that object. In both cases its fields are overwritten below.
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(baseWidth, baseWidth);
        }

        // Layout size stays at the unscaled baseWidth because scale is applied as a view
        // transform. That is why the collision check multiplies by scale.
        lp.width = baseWidth;
        lp.height = baseWidth;
        lp.leftMargin = bestX;

        // topMargin and the starting translationY are both -2*baseWidth, so the view begins
        // 4*baseWidth above the top and ends with its top at the screen height. Example: with
        // baseWidth 240 and height 2400, it moves from -960 to 2400.
        int startY = -(2 * baseWidth); // 从屏幕上方开始
        lp.topMargin = startY;
        redBagView.setLayoutParams(lp);
        // 添加到布局
        redBagPop. rootLayout.addView(redBagView);
        // 创建下落动画
        ObjectAnimator anim = ObjectAnimator.ofFloat(
                redBagView, "translationY",
                startY, baseWidth*2+AppUtils.getScreenHeight(redBagPop.getContext())
        );
        // getSpeed is used directly as the duration in milliseconds, so a larger value gives a
        // slower fall.
        anim.setDuration((long) redBagPop.data.getSpeed());
        anim.setInterpolator(new LinearInterpolator());

        // 设置动画结束回调
        anim.addListener(new o1_2(redBagPop, 6, redBagView, false));

        // 监听红包视图变化
        redBagView.setOnViewChangeListener(new ViewChangeListener(redBagPop, redBagView, anim));
        // 启动动画
        anim.start();
    }

    /**
     * Stopped by onDestroy and onDismiss along with the other two timers.
     */
    public CountTimer2 secondTimer;

    // 等待中且当前没有红包时，延时执行
    public static void postSpawn(XXRedyuLackyPop redBagPop) {
        // The task is posted only when pending is set and rootLayout has no children. The Handler
        // uses the main looper, so the y_2 task runs on that thread 500 ms later.
        if(redBagPop.pending&& redBagPop.rootLayout.getChildCount()==0){
            final Handler weakHandler=new Handler(Looper.getMainLooper());
            weakHandler.postDelayed(new y_2(redBagPop,21), 500L);
        }
    }
}
