/*
 * Asks the input method manager to show the keyboard for the view, with flags 0; run never reads
 * kind.
 */
package androidx.core.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for the focused view (kind 0).
 */
public class h0_2 implements Runnable {
    public final int kind;
    public final View view;

    public h0_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
