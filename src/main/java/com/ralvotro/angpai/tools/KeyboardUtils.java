/*
 * Hides the soft keyboard for an activity that has a focused view, and toggles the keyboard when
 * the context is not an activity.
 */
package com.ralvotro.angpai.tools;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public abstract class KeyboardUtils {

    public static void hideKeyboard(Context context) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Activity activity = (context instanceof Activity) ? (Activity) context : null;
        // For an activity with no focused view or an inactive input method, nothing happens; for
        // any other context the keyboard is toggled, which can show it if it was hidden.
        if (activity != null) {
            // 隐藏软键盘
            if (imm != null && imm.isActive() && activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                else // 弹出软键盘
                    imm.toggleSoftInput(1, 0);
            }
        } else imm.toggleSoftInput(1, 0); // 切换键盘显示与隐藏
    }
}
