/*
 * Runs on each insets change and lifts the input by the keyboard height above the system bars. The
 * insets are returned unchanged so other views still receive them.
 */
package app.input;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.keyboard.KeyboardHelper;

/**
 * Keeps an input above the soft keyboard and reports the keyboard's state to KeyboardHelper.
 */
public final class EdtInputWatcher implements OnApplyWindowInsetsListener {
    public final View input;

    public EdtInputWatcher(View input) {
        this.input = input;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        int bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        // For example, an IME inset of 900 and a bar inset of 120 lift the input by 780; a closed
        // keyboard clamps to 0.
        int height = Math.max(0, ime - bars);
        input.setTranslationY(-height);
        // KeyboardHelper passes this on only when this watcher is its current one.
        KeyboardHelper.instance.onKeyboardChange(this, insets.isVisible(WindowInsetsCompat.Type.ime()), height);
        return insets;
    }
}
