/*
 * A FrameLayout base that, from every constructor, inflates the subclass layout into itself and
 * then runs the hooks iniCreate, iniView, initListener, iniData. Subclasses opting into EventBus
 * are registered through MyEvent, and mEventBusRegistered keeps construction, attach and detach
 * from registering or unregistering twice. With scaling turned on, the view is measured at its
 * natural width and shrunk around its right edge to fit the width on offer.
 */
package com.ralvotro.angpai.base.xxbase;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.event.MsgEvent;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseXViewGroup extends FrameLayout implements View.OnClickListener {

    /**
     * Defaults to the context when the context implements the callback interface. It is public and
     * can also be replaced through setOnViewChangeListener.
     */
    public OnAppListener.OnViewChangeListener l;
    /**
     * Records whether this view is currently on the bus, so each attach/detach cycle registers and
     * unregisters at most once.
     */
    private boolean mEventBusRegistered;
    /**
     * Off by default. When off, onMeasure defers entirely to FrameLayout.
     */
    protected boolean isEnableScale = false;
    protected float mScale = 1.0f;

    public BaseXViewGroup(Context context) {
        super(context);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    public abstract int getLayoutId();

    /**
     * Called from every constructor, so the overridden hooks and isRegisterEventBus run before the
     * subclass's field initialisers and constructor body.
     */
    private void init(Context context) {

        if (context instanceof OnAppListener.OnViewChangeListener) {
            l = (OnAppListener.OnViewChangeListener) context;
        }
        //注册eventbus
        if (isRegisterEventBus()) {
            // Registration happens here, during construction, and again on attach after a detach.
            MyEvent.register(this);
            mEventBusRegistered = true;
        }

        // The layout is inflated before the hooks, so iniView and initListener can find its views.
        buildContentView();

        iniCreate(context);

        iniView();

        initListener();

        iniData();
    }


    public View buildContentView() {
        // -1 marks a missing content layout and fails construction at once.
        if (getLayoutId() == -1) {
            throw new NullPointerException("没有找到内容层");
        }
        // Inflating with this view as root attaches the layout's views to this FrameLayout and
        // returns this view, not the layout's root.
        return LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    /**
     * 重写以生成窗口数据
     */
    public void iniCreate(Context context) {
    }
    /**
     * 重写以生成默认数据
     */
    public void iniData() {
    }

    public void iniView() {
    }

    public void initListener() {
    }


    /**
     * 是否使用EventBus之前要先确保注册了该类, 需要重写接受消息方法
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 传递消息, 子类中需重写该方法, 同时也要加上@Subscribe(threadMode = ThreadMode.MAIN)注解
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach after construction finds the flag already set and skips registration.
        // Only a re-attach after a detach registers again.
        if (isRegisterEventBus() && !mEventBusRegistered) {
            MyEvent.register(this);
            mEventBusRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only if the flag shows a live registration, then clears the flag so the next
        // attach can register again.
        if (isRegisterEventBus() && mEventBusRegistered) {
            MyEvent.unregister(this);
            mEventBusRegistered = false;
        }
    }


    public void setOnClick(int... ids) {
        for (int id : ids) {
            // Searches this view's own tree, and ids with no matching view are skipped.
            View view = findViewById(id);
            if (view != null)
                view.setOnClickListener(this);
        }
    }

    public void setOnClick(View... views) {
        for (View view : views) {
            if (view != null)
                view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 设置回调监听
     */
    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.l = listener;
    }


    public OnAppListener.OnViewChangeListener getListener() {
        return l == null ? new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int isView, Object... data) {
            }
        } : l;
    }

    /**
     * 开启或关闭缩放功能
     *
     * @param enableScale 是否开启缩放功能
     */
    public void setEnableScale(boolean enableScale) {
        isEnableScale = enableScale;
        // Turning scaling off resets both the stored scale and the view's actual scale to 1.
        if (!isEnableScale) {
            mScale = 1.0f;
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
        // A new layout pass makes onMeasure recompute mScale under the new setting.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isEnableScale) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 宽度不受限测量，超出可用宽度时按比例缩小
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        // For example, a natural width of 400 with 300 on offer gives mScale = 300 / 400 = 0.75.
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();
        int measureSpecWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A zero spec size, such as an unspecified width, never scales. Content that already fits
        // keeps scale 1.
        if (measureSpecWidth > 0 && measureWidth > measureSpecWidth) {
            mScale = (float) measureSpecWidth / measureWidth;
        } else {
            mScale = 1.0f;
        }
        // The pivot sits at the right edge and the vertical middle, so shrinking keeps the right
        // edge fixed and centres the content vertically.
        setPivotX(measureWidth);
        setPivotY((float) measureHeight / 2);
        setScaleX(mScale);
        setScaleY(mScale);
        // The reported size stays unscaled, for example 400 wide, and only the drawing is shrunk
        // by scaleX and scaleY.
        setMeasuredDimension(measureWidth, measureHeight);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent already maps ev into this view's unscaled coordinates.
        return super.dispatchTouchEvent(ev);
    }


}
