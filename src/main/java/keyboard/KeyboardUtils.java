/*
 * Hides or shows the soft keyboard through InputMethodManager. Every hide overload ends in
 * hideSoftInput(Context, View), which uses that view's window token to find the keyboard to hide.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers; hideKeyboard(Context) comes from the tools class.
 */
public final class KeyboardUtils extends com.ralvotro.angpai.tools.KeyboardUtils {

    public static void hideKeyboard(View view) {
        hideSoftInput(view.getContext(), view);
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void hideSoftInput(View view) {
        hideSoftInput(view.getContext(), view);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        hideActivityKeyboard(activity);
    }

    // Hides the keyboard of whatever view holds focus in the activity, or of its window.
    public static void hideActivityKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // The decor view is used when nothing has focus, so the call still gets the window's
        // token.
        hideSoftInput(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void close(View view) {
        hideSoftInput(view.getContext(), view);
        // Focus is cleared after the keyboard is hidden, so the view no longer holds the window's
        // focus.
        view.clearFocus();
    }

    public static void showKeyboard(View view) {
        // Focus is requested first. SHOW_IMPLICIT asks for the keyboard without forcing it, and
        // the request names the view as the input target.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
