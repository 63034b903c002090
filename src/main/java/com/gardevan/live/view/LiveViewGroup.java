/*
 * Base FrameLayout for live-player screens. Every constructor inflates the subclass's getLayoutId
 * layout into this group, then runs the hooks iniCreate, iniView, iniClick and iniData, in that
 * order. Subclasses register clicks through setOnClick and handle them by overriding onClick.
 * Events go to an OnLiveViewChangeListener, taken from the Context when it implements one or set
 * later. getListener substitutes a do-nothing listener when none is set.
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

import com.gardevan.live.tools.OnLiveListener;

public abstract class LiveViewGroup extends FrameLayout implements View.OnClickListener {

    public OnLiveListener.OnLiveViewChangeListener l;

    public LiveViewGroup(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveViewGroup(@NonNull Context context,
                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewGroup(@NonNull Context context,
                         @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LiveViewGroup(@NonNull Context context,
                         @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // This runs while the superclass constructor is still executing. The overridden hooks
        // therefore run before the subclass's own field initializers, so fields given values in
        // their declarations are still unset inside the hooks.
        if (context instanceof OnLiveListener.OnLiveViewChangeListener) {
            l = (OnLiveListener.OnLiveViewChangeListener) context;
        }
        buildContentView();
        iniCreate(context);
        iniView();
        iniClick();
        iniData();
    }

    public View buildContentView() {
        // A -1 layout id stops construction with an exception. getLayoutId is called again for the
        // inflate, so it has to return the same id both times.
        if (getLayoutId() == -1) {
            throw new NullPointerException("---------------------------没有找到内容层---------------------------");
        }
        // Inflating with this group as root attaches the layout's views as children, which lets
        // findViewById work in the later hooks. The returned View is this group.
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
            // An id missing from the inflated layout gives null here, and the call throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnClick(View... ids) {
        for (View id : ids) {
            id.setOnClickListener(this);
        }
    }

    public abstract int getLayoutId();

    public OnLiveListener.OnLiveViewChangeListener getListener() {
        return null == l ? new OnLiveListener.OnLiveViewChangeListener() {
            @Override
            public void onLiveCallback(int action, Object... datas) {

            }
        } : l;
    }

    public boolean isListener() {
        return l != null;
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnLiveViewChangeListener(OnLiveListener.OnLiveViewChangeListener l) {
        this.l = l;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
