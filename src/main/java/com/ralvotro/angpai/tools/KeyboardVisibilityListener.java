package com.ralvotro.angpai.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the soft keyboard of an EditText's window: when the keyboard closes, every watched
 * EditText gives up its focus, so no cursor is left blinking in a search field.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final List<EditTextHolder> watchers = new ArrayList<>();
    public final EditText editText;
    public boolean keyboardVisible;

    public KeyboardVisibilityListener(EditText editText) {
        this.editText = editText;
        editText.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        View root = editText.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The keyboard counts as shown while it covers more than a quarter of the window.
        boolean shown = root.getHeight() - visible.bottom > root.getHeight() / 4;
        if (keyboardVisible && !shown) {
            for (EditTextHolder holder : watchers) {
                holder.editText.clearFocus();
            }
        }
        keyboardVisible = shown;
    }
}
