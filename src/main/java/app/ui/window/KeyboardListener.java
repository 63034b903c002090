/*
 * Callback given the keyboard-covered area and whether the keyboard counts as visible.
 */
package app.ui.window;

import android.graphics.Rect;

public interface KeyboardListener
{
    void onKeyboardChange(Rect visibleFrame, boolean keyboardVisible);
}
