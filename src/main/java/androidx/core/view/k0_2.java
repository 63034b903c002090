package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * The soft keyboard controller of a view (kind 6): the view in c and, from API 30, the window's
 * insets controller in d.
 */
public class k0_2 {
    public final Object target;
    public final int kind;
    public View c;
    public WindowInsetsController d;

    public k0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
