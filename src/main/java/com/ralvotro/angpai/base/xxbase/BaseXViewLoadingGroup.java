/*
 * Wraps a subclass layout in a fixed shell from R.layout.simple_base_view that holds a content
 * frame and a loading overlay, then runs the set-up hooks. Each constructor calls init, which
 * inflates the shell, adds the content, and runs iniCreate, iniView, initListener, iniData in that
 * order. showViewLoading and hideViewLoading switch the overlay on and off without touching the
 * content.
 */
package com.ralvotro.angpai.base.xxbase;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.OnAppListener;

//再封装一层

/**
 * 加入等待层
 */
public abstract class BaseXViewLoadingGroup extends FrameLayout implements View.OnClickListener {

    //内容
    private FrameLayout simple_bview_lyout;
    //等待层
    private RelativeLayout simple_bview_loading;

    public abstract int getLayoutId();

    /**
     * Defaults to the context when it implements the callback interface. It is public and can also
     * be replaced through setOnViewChangeListener.
     */
    public OnAppListener.OnViewChangeListener l;

    public BaseXViewLoadingGroup(Context context) {
        super(context);
        init(context);
    }

    public BaseXViewLoadingGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseXViewLoadingGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseXViewLoadingGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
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

    private void iniRootView() {
        // Both views come from the shell, so this must run after the shell is inflated into this
        // view.
        simple_bview_lyout = (FrameLayout) findViewById(R.id.simple_bview_lyout);
        simple_bview_loading = (RelativeLayout) findViewById(R.id.simple_bview_loading);

        //获取内容层id,并生成内容
        if (getLayoutId() > 0) {
            // Inflating with a null parent means the XML root's layout_ attributes are not
            // applied, and addView gives it the frame's default params.
            View contentLayout = View.inflate(getContext(), getLayoutId(), null);
            simple_bview_lyout.addView(contentLayout);
        }
    }

    /**
     * Runs inside every constructor, before the subclass's own fields are set.
     */
    private void init(Context context) {

        if (context instanceof OnAppListener.OnViewChangeListener) {
            l = (OnAppListener.OnViewChangeListener) context;
        }

        // The shell is attached directly to this FrameLayout, so iniRootView can find its views by
        // id.
        LayoutInflater.from(getContext()).inflate(R.layout.simple_base_view, this);

        iniRootView();

        iniCreate(context);

        iniView();

        initListener();

        iniData();
    }

    /**
     * Every id must exist in this view, because the lookup result is used without a null check.
     */
    public void setOnClick(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            view.setOnClickListener(this);
        }
    }

    public void setOnClick(View... views) {
        for (View view : views) {
            // Every element must be non-null, because each one is used directly.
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


    public void showViewLoading() {
        // The null check keeps these calls harmless if the shell has no view with the loading id.
        if (simple_bview_loading != null) {
            simple_bview_loading.setVisibility(VISIBLE);
        }
    }

    public void hideViewLoading() {
        if (simple_bview_loading != null) {
            // GONE also removes the overlay from layout, not just from view.
            simple_bview_loading.setVisibility(GONE);
        }
    }

    /**
     * 知识：与位置有关，与布局参数无关
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
