/*
 * Implements a draggable floating video window. iniCreate builds the WindowManager parameters for
 * an overlay sized 16:9. The touch handlers share the down position and finger offset fields:
 * onInterceptTouchEvent records them on press and takes over the gesture once it passes the touch
 * slop, and onTouchEvent then moves the window with each move event.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapter.ClickDispatcher;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.main.page_cart.cart_view.AvatarClickListener;

public class FloatView extends BaseXViewGroup {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public FrameLayout liveContainer;
    public ImageView clearButton;
    public RelativeLayout liveLayout;
    public int downRawX, downRawY;
    public int touchOffsetX, touchOffsetY;

    @Override
    public int getLayoutId() {
        return R.layout.float_live_view;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        //逐层设置参数以实现所需的布局
        layoutParams = new WindowManager.LayoutParams();
        // From Android O onward, overlay windows must use TYPE_APPLICATION_OVERLAY. Older releases
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // With FLAG_NOT_FOCUSABLE the window never takes key focus, so keyboard input keeps going
        // to the app behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = R.style.FloatWindowAnimation;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The height is 200dp in pixels, and the width follows at 16:9. At density 3 the height is
        // 600px and the width is 9600/9, truncated to 1066px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getContext().getResources().getDisplayMetrics());
        int width = height * 16 / 9;
        layoutParams.width = width;
        layoutParams.height = height;
        // Before any touch both offsets are 0, so with TOP|LEFT gravity the window opens at the
        // top-left corner.
        layoutParams.x = touchOffsetX;
        layoutParams.y = touchOffsetY;
    }

    @Override
    public final void iniView() {
        super.iniView();
        liveContainer = findViewById(R.id.float_live);
        clearButton = findViewById(R.id.float_clear);
        liveLayout = findViewById(R.id.float_live_lyout);
    }

    @Override
    public final void initListener() {
        super.initListener();
        liveLayout.setOnClickListener(new ClickDispatcher(this, 23));
        clearButton.setOnClickListener(new AvatarClickListener(3));
    }

    /**
     * 移动距离超过触摸阈值时拦截触摸事件，由本视图处理拖动
     *
     * @return 拦截触摸返回true
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                // Raw coordinates are kept for the slop test. The offsets are the finger's
                // position inside this view.
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                touchOffsetX = (int) ev.getX();
                //status bar height
                int statusBarHeight = 0;
                Context context = getContext();
                int resourceId = context.getResources()
                        .getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = context.getResources()
                            .getDimensionPixelSize(resourceId);
                }
                // The status bar height goes into the Y offset, so a drag places the window at raw
                // Y minus finger Y minus bar height. For example, raw 900, getY 40 and bar 75 give
                // y = 785.
                touchOffsetY = (int) (ev.getY() + statusBarHeight);
                break;
            case MotionEvent.ACTION_MOVE:
                //According to system
                float deltaX = Math.abs(ev.getRawX() - downRawX);
                float deltaY = Math.abs(ev.getRawY() - downRawY);
                // Until either axis moves past the slop, children such as liveLayout keep the
                // events and can still register clicks. After that this view receives the moves in
                // onTouchEvent.
                intercepted = deltaX > ViewConfiguration.get(getContext()).getScaledTouchSlop() || deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            case MotionEvent.ACTION_UP:
                break;
        }
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            int currentX = (int) motionEvent.getRawX();
            int currentY = (int) motionEvent.getRawY();
            // The window's top-left follows the finger minus the stored offset, so the grab point
            // stays under the finger. For example, raw X 500 and offset 120 give x = 380.
            layoutParams.x = currentX - touchOffsetX;
            layoutParams.y = currentY - touchOffsetY;
            windowManager.updateViewLayout(this, layoutParams);
        }
        return super.onTouchEvent(motionEvent);
    }

    public FloatView(Context context) {
        super(context);
    }
}
