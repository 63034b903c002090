package com.ralvotro.angpai.tools;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Flag fields take effect only once applyBarConfig runs.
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
        ImmersionBar.INSTANCE.enable(activity, fullScreen, statusBarEnabled, true, navigationBarEnabled, keyboardEnabled);
        ImmersionBar.INSTANCE.setStatusBarTextDark(activity, statusBarDark);
        ImmersionBar.INSTANCE.setNavigationBarIconDark(activity, true);
    }

    /**
     * Re-applies every flag, so earlier field changes also take effect here.
     */
    public final void setStatusBarDark(boolean dark) {
        statusBarDark = dark;
        applyBarConfig();
    }
}
