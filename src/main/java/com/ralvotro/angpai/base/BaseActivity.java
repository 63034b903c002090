/*
 * Base for the app's screens: it fixes font scale at 1, locks portrait and resets screen density
 * before any layout is built. onCreate then reads the app-wide connection state from MyApp and
 * shows a popup when no usable network is found. It then hands control to the subclass's
 * onCreateUI, sizes a status-bar placeholder view and applies bar styling, in that order. Other
 * lifecycle overrides hide the keyboard on finish, unregister a message receiver on destroy and
 * report pauses and resumes to the analytics agent.
 */
package com.ralvotro.angpai.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.base.xxbase.XXPopup;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.main.page_afront.start.StartActivity;
import com.ralvotro.angpai.main.page_min.msg.MessageReceiver;
import com.ralvotro.angpai.tools.StatusBarHelper;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void finish() {
        // Hides the keyboard before finishing, while the focused view and its window token still
        // exist.
        hideSoftKeyboard(this);
        super.finish();
    }

    /**
     * Builds a new helper on every call, so no bar configuration is kept between calls.
     */
    public StatusBarHelper getImmersionBar() {
        return new StatusBarHelper(this);
    }

    /**
     * Forces fontScale back to 1 on every lookup, so the system font size setting never scales
     * text; updateConfiguration runs only when the value differs.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(Activity activityContext) {
        View localView = activityContext.getCurrentFocus();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Subclasses build their views here. It runs only when connectState is 2, and the status-bar
     * sizing after it needs the content view already set.
     */
    public abstract void onCreateUI(Bundle savedInstanceState);

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale != 1) {//非默认值
            // Called only for its side effect of resetting fontScale to 1.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window starts in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Above API level M, the density is reset by reflection to the display's initial density,
        // so a changed display size setting is ignored. A reflection failure keeps the current density.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Configuration config = getResources().getConfiguration();
            try {
                Class windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
                Method getWindowManagerServiceMethod = windowManagerGlobalClass.getMethod("getWindowManagerService");
                getWindowManagerServiceMethod.setAccessible(true);
                Object windowManagerService = getWindowManagerServiceMethod.invoke(windowManagerGlobalClass);
                Method getInitialDisplayDensity = windowManagerService.getClass().getMethod("getInitialDisplayDensity", Integer.TYPE);
                getInitialDisplayDensity.setAccessible(true);
                int densityDpi = (int) getInitialDisplayDensity.invoke(windowManagerService, Display.DEFAULT_DISPLAY);
                config.densityDpi = densityDpi;
            } catch (Exception e) {
                config.densityDpi = getResources().getDisplayMetrics().densityDpi;
            }
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        super.onCreate(savedInstanceState);

        // -1 sends the user back to StartActivity. Any value other than 2 returns with no network
        // check and no UI built.
        int connectState = MyApp.instance.connectState;
        if (connectState == -1) {
            restartApp();
            return;
        }
        if (connectState != 2) {
            return;
        }

        // 模拟器只要求有网络能力，真机还需网络已验证
        boolean b = false;
        // b ends true only when the active network has internet capability and, on a real device,
        // is also validated. A null manager, network or capabilities object leaves it false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    String model = Build.MODEL;
                    boolean isEmulator = model.contains("google_sdk") || model.contains("Emulator")
                            || model.contains("Android SDK built for x86")
                            || Build.MANUFACTURER.contains("Genymotion")
                            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                            || "google_sdk".equals(Build.PRODUCT);
                    b = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    boolean validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    if (!isEmulator) {
                        b = b && validated;
                    }
                }
            }
        }
        // The popup only informs; onCreateUI still runs below.
        if (!b) {
            new XXPopup(this, "当前无网络,请检查网络连接状况和网络连接权限").show();
        }

        onCreateUI(savedInstanceState);

        // Only layouts that contain v_status_bar get a height; all others skip this block.
        View statusBarView = findViewById(R.id.v_status_bar);
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // Fallback when the system dimension is missing: 25 dp converted with rounding. For
            // example, density 3 gives 25 * 3 + 0.5 = 75.5, truncated to 75 pixels.
            if (statusBarHeight == 0) {
                int statusbarHeight = 25;
                float density = getApplicationContext().getResources().getDisplayMetrics().density;
                statusBarHeight = (int) (statusbarHeight * density + 0.5f);
            }
            params.height = statusBarHeight;
            statusBarView.setLayoutParams(params);
        }


        // Runs last so the styling applies to the content built by onCreateUI.
        getImmersionBar().applyBarConfig();
    }

    /**
     * Set by subclasses that register for events; onDestroy unregisters it when it is non-null.
     */
    public MessageReceiver msgClass;

    /**
     * Finishes this activity after starting StartActivity, so pressing back there does not return
     * here.
     */
    public void restartApp() {
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgClass != null) {
            MyEvent.unregister(msgClass);
        }
        // Swaps in an empty layout after destruction, detaching the subclass's views.
        setContentView(R.layout.activity_empty);
    }


    ////友盟
    @Override
    public void onPause() {
        // Pause and resume are reported to the analytics agent after the framework call.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
