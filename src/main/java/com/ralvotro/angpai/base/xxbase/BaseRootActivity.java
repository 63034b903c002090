/*
 * Root activity for the app. The final onCreate can lock portrait, sets a shared connection flag
 * on the application object, then calls the overridable onCreateNormal. onCreateNormal sets the
 * subclass layout through a setContentView override that wraps it in a base frame with a loading
 * overlay on top. It also registers for EventBus if asked and, on API 33 and later, sends back
 * presses through the dispatcher. Pause, resume and destroy report to the analytics agent and call
 * the Normal hooks depending on that flag, and onBack lets subclasses refuse going back.
 */
package com.ralvotro.angpai.base.xxbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.loading.BaseLoadingView;
import com.ralvotro.angpai.base.xxbase.event.MsgEvent;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.main.page_afront.start.StartActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 整个App根Activity
 */
public abstract class BaseRootActivity extends AppCompatActivity {
    //加载View
    private BaseLoadingView mBaseLoadingView;

    /**
     * 是否拦截点击
     *
     * @param b true 启用拦截
     */
    public void InterceptClick(boolean b) {
        if (mBaseLoadingView != null) {
            mBaseLoadingView.InterceptClick(b);
        }
    }

    /**
     * Tap blocking is turned on first and the overlay hidden after, so it only blocks taps once it
     * is shown.
     */
    public BaseLoadingView buildLoadingView() {
        mBaseLoadingView = new BaseLoadingView(this);
        InterceptClick(true);
        hideLoadingView();
        return mBaseLoadingView;
    }

    @Override
   public <E extends View> E findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * 隐藏loading动画
     */
    public void hideLoadingView() {
        // Needs setContentView to have run already, since the overlay is only created there.
        if (mBaseLoadingView.getVisibility() == View.VISIBLE) {
            mBaseLoadingView.setVisibility(View.INVISIBLE);
        }

    }

    public void hideSoftKeyboard(Activity context) {
        InputMethodManager imm;
        View view = context.getCurrentFocus();

        // With nothing focused there is no window token to target, so the keyboard is left as it
        // is.
        if (view != null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否拦截返回
     */
    public boolean onBack() {
        // Returning false blocks both back paths in this class. The default allows going back.
        return true;
    }

    /**
     * EventBus事件回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
    }

    @Override
    public void onBackPressed() {
        // Checks onBack first. When going back is allowed, the keyboard is dismissed before the
        // default back handling runs.
        if (onBack()) {
            hideSoftKeyboard(BaseRootActivity.this);
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // isOrientation defaults to true, so portrait is locked unless a subclass returns false.
        if (isOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // The Normal pause, resume and destroy hooks below run only while
        // MyApp.instance.connectState equals 2.
        MyApp.instance.connectState = 2;
        // onCreateNormal runs after the flag is set. The EventBus unregister in onDestroy sits
        // behind the same flag, so it pairs with the registration done in onCreateNormal.
        onCreateNormal(savedInstanceState);
    }

    /**
     * 是否需要写onCreate 的参数，默认是实现的
     *
     * @param savedInstanceState
     */
    public void onCreateNormal(Bundle savedInstanceState) {
        //layout默认跟布局id
        int rootId = getLayoutRootId();
        // Only a positive id is set, so a subclass returning 0 or -1 is left to set up its own
        // content.
        if (rootId > 0) {
            setContentView(rootId);
        }
        //是否需要注册eventBus
        if (isRegisterEventBus()) {
            MyEvent.register(this);
        }
        // Below API 33 back presses arrive at onBackPressed. From 33 on, a dispatcher callback
        // tied to this activity's lifecycle makes the same onBack check, hides the keyboard and
        // then finishes.
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (onBack()) {
                    hideSoftKeyboard(BaseRootActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy runs super first, then the Normal hook and the EventBus unregister only while
        // the flag equals 2.
        if (MyApp.instance.connectState == 2) {
            onDestroyNormal();
            if (isRegisterEventBus()) {
                MyEvent.unregister(this);
            }
        }

    }

    public void onDestroyNormal() {
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟覆盖
        MobclickAgent.onPause(this);
        if (MyApp.instance.connectState == 2) {
            onPauseNormal();
        }
    }

    public void onPauseNormal() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟覆盖
        MobclickAgent.onResume(this);
        if (MyApp.instance.connectState == 2) {
            onResumeNormal();
        }
    }

    public void onResumeNormal() {

    }

    public void restartApp() {
        // Starts the entry activity and finishes this one. No intent flags are set, so other
        // activities on the back stack are left alone.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        //包含titleView的baseView
        final View baseActView = LayoutInflater.from(this).inflate(R.layout.simple_base, null);


        FrameLayout main_framelayout = baseActView.findViewById(R.id.simple_base_content);

        //contentView
        main_framelayout.addView(LayoutInflater.from(this).inflate(layoutResID, null), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        //loadingView
        main_framelayout.addView(buildLoadingView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Each call builds a new overlay and replaces the stored reference, so show and hide act
        // on the latest one.
        super.setContentView(baseActView);
    }

    /**
     * 默认显示loading动画
     */
    public void showLoadingView() {
        // Like hideLoadingView, this needs the overlay built by setContentView.
        if (mBaseLoadingView.getVisibility() != View.VISIBLE) {
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 默认显示loading动画
     *
     * @param isInterceptClick 是否拦截点击
     */
    public void showLoadingView(boolean isInterceptClick) {
        if (mBaseLoadingView.getVisibility() != View.VISIBLE) {
            // Tap blocking is only changed on the move from hidden to shown.
            InterceptClick(isInterceptClick);
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取子类lay跟布局id、
     */
    public abstract int getLayoutRootId();

    public boolean isOrientation() {
        return true;
    }

    /**
     * 是否注册evenBus,默认不注册
     */
    public boolean isRegisterEventBus() {
        return false;
    }

}
