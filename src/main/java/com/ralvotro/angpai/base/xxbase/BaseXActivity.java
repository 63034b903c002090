/*
 * Screen base built on the root activity. It supplies a skeleton layout with a status area, a
 * title bar, a right-side toolbar slot and a content frame. In onCreateNormal it applies status
 * bar styling, looks up those views, inflates the subclass content into the frame, then calls
 * initCreate, initView, initListener and initData in that order. It also pins the font scale in
 * its resources to 1 and records whether the screen is running in the background. The title and
 * toolbar setters rely on the views found during onCreateNormal.
 */
package com.ralvotro.angpai.base.xxbase;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.tools.StatusBarHelper;

/**
 * 各个Case的终端Activity
 */
public abstract class BaseXActivity extends BaseRootActivity implements View.OnClickListener {
    private LinearLayout simple_titlebar_back;
    private TextView simple_titlebar_text;
    private FrameLayout simple_toolbar_right;

    private View simple_act_top;
    private View simple_act_title;
    private FrameLayout simple_act_lyout;

    private boolean isBack;

    /**
     * contentView
     */
    public View buildContentView() {
        // A layout id of -1 stops creation with an exception instead of showing an empty frame.
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            //inflate的layout 默认跟布局是match parent
            return LayoutInflater.from(BaseXActivity.this).inflate(layoutId, null);
        } else {
            throw new NullPointerException("---------------------------没有找到内容层---------------------------");
        }
    }

    /**
     * 获取状态栏颜色
     *
     * @return 颜色id
     */
    public int barColor() {
        // Returns a colour resource id, not a colour value.
        return R.color.C7;
    }

    private void getTitleView() {
        simple_act_top = findViewById(R.id.simple_act_top);
        simple_act_lyout = findViewById(R.id.simple_act_lyout);
        simple_act_title = findViewById(R.id.simple_act_title);
        simple_toolbar_right = findViewById(R.id.simple_toolbar_right);
        simple_titlebar_back = findViewById(R.id.simple_titlebar_back);
        simple_titlebar_text = findViewById(R.id.simple_titlebar_text);

        // Both bars are shown when ishideBar returns true, which is the default, and removed from
        // layout otherwise.
        simple_act_top.setVisibility(ishideBar() ? View.VISIBLE : View.GONE);
        simple_act_title.setVisibility(ishideBar() ? View.VISIBLE : View.GONE);

        // The title back button goes through onBackPressed, so the root activity's onBack check
        // still applies.
        simple_titlebar_back.setOnClickListener(new SingleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置按钮
     * 为按钮注册点击事件单击事件
     *
     * @param views
     */
    public void setOnClick(View... views) {
        // Every view passed must be non-null. Each one gets this activity as its listener, so taps
        // are told apart in onClick by view.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    private void setColor(int pColor) {
        simple_act_top.setBackgroundColor(pColor);
    }

    /**
     * 初始化创建的数据
     *
     * @param savedInstanceState
     */
    public void initCreate(Bundle savedInstanceState) {

    }

    /**
     * 初始化界面数据
     */
    public void initData() {

    }

    public StatusBarHelper getImmersionBar() {
        return new StatusBarHelper(this);
    }

    public boolean isImmersionBar() {
        return true;
    }

    public boolean getIsRunInBack() {
        return isBack;
    }

    @Override
    public Resources getResources() {
        // Forces the font scale to 1 so the system text size setting does not change layouts. For
        // example, a user setting of 1.3 is written back as 1.0 on the next call, and a scale
        // already at 1 skips the update.
        Resources resources = super.getResources();
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }



    public FrameLayout getRightView() {
        return simple_toolbar_right;
    }

    /**
     * 初始化注册
     */
    public void initListener() {
    }

    /**
     * 初始化View的代码写在这个方法中
     */
    public void initView() {
    }

    public void isRunInBackground(boolean isBack) {
        this.isBack = isBack;
    }

    public boolean ishideBar() {
        return true;
    }

    public void isTitleVisible(boolean pVisible) {
        simple_act_title.setVisibility(pVisible ? View.VISIBLE : View.GONE);
    }

    public void isTopVisible(boolean pVisible) {
        simple_act_top.setVisibility(pVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources puts the fixed scale back before the framework handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateNormal(Bundle savedInstanceState) {
        super.onCreateNormal(savedInstanceState);
        if (isImmersionBar()) {
            getImmersionBar().applyBarConfig();
        }
        // The lookup and content inflation happen only while the frame field is still null, so a
        // repeat call skips both.
        if (simple_act_lyout == null) {
            //获取标题控件
            getTitleView();
            // The lookups depend on super.onCreateNormal having set the skeleton layout from
            // getLayoutRootId; before that they would find nothing.
            simple_act_lyout.addView(buildContentView());
        }

        // Hooks run in a fixed order: creation data first, then views, then listeners, then data
        // loading.
        initCreate(savedInstanceState);

        initView();
        initListener();
        //再次进入初始化数据
        initData();
    }

    @Override
    public void onPause() {
        // Marked true on pause and cleared on start, so getIsRunInBack reads true from onPause
        // until the next onStart.
        isRunInBackground(true);
        super.onPause();
    }

    @Override
    public void onStart() {
        isRunInBackground(false);
        super.onStart();
    }

    /**
     * 获取子类内容id
     */
    public abstract int getLayoutId();

    /**
     * 设置按钮
     * 为按钮注册点击事件单击事件
     *
     * @param viewIds 按钮id
     */
    public void setOnClick(int... viewIds) {
        for (int viewId : viewIds) {
            // Each id has to exist in the current layout, because the lookup result is used
            // directly.
            findViewById(viewId).setOnClickListener(this);
        }
    }


    public void setTitleText(String pTitle) {
        // Needs onCreateNormal to have found the title views first.
        simple_titlebar_text.setText(pTitle);
    }

    /**
     * 设置右边视图
     *
     * @param view
     */
    public void setToolbarRightView(View view) {
        // A null view is ignored. Otherwise the slot is shown and any earlier view is replaced by
        // this one.
        if (view != null) {
            simple_toolbar_right.setVisibility(View.VISIBLE);
            simple_toolbar_right.removeAllViews();
            simple_toolbar_right.addView(view);
        }
    }

    @Override
    public int getLayoutRootId() {
        // The root's onCreateNormal receives this and wraps the shared skeleton with the loading
        // overlay. Subclass content comes in through getLayoutId instead.
        return R.layout.simple_base_xx;
    }
}
