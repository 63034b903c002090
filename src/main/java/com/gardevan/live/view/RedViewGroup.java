/*
 * Base FrameLayout for the red-packet views, built the same way as the live-player base. Each
 * constructor inflates the subclass's getLayoutId layout into this group, then calls iniCreate,
 * iniView, iniClick and iniData in that order. Clicks registered through setOnClick arrive at the
 * overridable onClick. Messages go to an OnRedMsgListener, taken from the Context when it
 * implements the interface or assigned later. isListener reports whether one is set, and
 * getListener substitutes a no-op listener when none is.
 */
package com.gardevan.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.gardevan.live.tools.OnRedListener;

public abstract class RedViewGroup extends FrameLayout implements View.OnClickListener {

    public OnRedListener.OnRedMsgListener l;

    public RedViewGroup(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RedViewGroup(@NonNull Context context,
                        @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RedViewGroup(@NonNull Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RedViewGroup(@NonNull Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // This is called from the superclass constructor, so the subclass hooks run before the
        // subclass's field initializers. Any field initialized in its declaration still holds its
        // default while the hooks execute.
        if (context instanceof OnRedListener.OnRedMsgListener) {
            l = (OnRedListener.OnRedMsgListener) context;
        }
        buildContentView();
        iniCreate(context);
        iniView();
        iniClick();
        iniData();
    }

    /**
     * Assigns the listener, exactly as setOnRedMsgListener does.
     */
    public void OnLiveViewChangeListener(OnRedListener.OnRedMsgListener l) {
        this.l = l;
    }

    public View buildContentView() {
        // A layout id of -1 makes construction throw. The id is read a second time for the
        // inflate, so getLayoutId must keep returning the same value.
        if (getLayoutId() == -1) {
            throw new NullPointerException("---------------------------没有找到内容层---------------------------");
        }
        // Passing this group as root attaches the inflated views as its children, so the hooks can
        // look them up. The return value is this group itself.
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        return contentView;
    }

    public void iniCreate(Context context) {
    }

    public void iniData() {
    }

    public void iniView() {
    }

    public void iniClick() {
    }

    public void setOnClick(int... ids) {
        for (int id : ids) {
            // findViewById gives null for an id not in the inflated layout, and calling
            // setOnClickListener on it then throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClick(View... ids) {
        for (View id : ids) {
            id.setOnClickListener(this);
        }
    }

    public abstract int getLayoutId();

    public OnRedListener.OnRedMsgListener getListener() {
        return null == l ? new OnRedListener.OnRedMsgListener() {
            @Override
            public void onRedCallback(int action, Object... datas) {

            }
        } : l;
    }

    public boolean isListener() {
        return l != null;
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnRedMsgListener(OnRedListener.OnRedMsgListener l) {
        this.l = l;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
