package app.keyboard;

import app.input.EdtInputWatcher;

/**
 * Tells the screen whose input is watched when the soft keyboard opens or closes.
 */
public final class KeyboardHelper {
    public static final KeyboardHelper instance = new KeyboardHelper();
    /** The input of the screen in front; other inputs' changes are not reported. */
    public EdtInputWatcher watcher;
    private OnKeyboardStateChangeListener listener;

    public interface OnKeyboardStateChangeListener {
        void onKeyboardStateChange(boolean visible, int height);
    }

    public void setOnKeyboardStateChangeListener(OnKeyboardStateChangeListener listener) {
        this.listener = listener;
    }

    public void onKeyboardChange(EdtInputWatcher source, boolean visible, int height) {
        if (source == watcher && listener != null) {
            listener.onKeyboardStateChange(visible, height);
        }
    }
}
