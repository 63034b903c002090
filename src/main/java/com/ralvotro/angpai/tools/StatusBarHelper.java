package com.ralvotro.angpai.tools;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Holds bar settings for one activity and applies them through ImmersionBar in a single chain.
 * Changing a field has no effect until applyBarConfig runs again, except through setStatusBarDark,
 * which applies at once.
 */
public final class StatusBarHelper {
    public final FragmentActivity activity;
    public boolean fullScreen = false;
    public boolean statusBarEnabled = true;
    public boolean navigationBarEnabled = true;
    public boolean keyboardEnabled = true;
    public boolean statusBarDark = true;

    public StatusBarHelper(FragmentActivity act) {
        activity = act;
    }

    public final void applyBarConfig() {
        // The status bar is made transparent and is hidden when statusBarEnabled is false;
        // navigation bar icons are always dark.
        ImmersionBar.with(activity).transparentStatusBar().fullScreen(fullScreen)
                .hideBar(statusBarEnabled ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                .navigationBarEnable(navigationBarEnabled).keyboardEnable(keyboardEnabled)
                .statusBarDarkFont(statusBarDark).navigationBarDarkIcon(true).init();
    }

    public final void setStatusBarDark(boolean dark) {
        statusBarDark = dark;
        applyBarConfig();
    }
}
