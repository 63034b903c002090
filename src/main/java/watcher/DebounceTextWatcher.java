package watcher;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.permission.DeferredTask;

/**
 * Waits until the text of an input has stayed the same for a while before acting on it.
 */
public abstract class DebounceTextWatcher implements TextWatcher {
    public final EditText editText;
    public final long delayMs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected DebounceTextWatcher(EditText editText, long delayMs) {
        this.editText = editText;
        this.delayMs = delayMs;
    }

    /** The text the user settled on. */
    public abstract void onTextSettled(String text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        handler.postDelayed(new DeferredTask(this, 7, s.toString(), false), delayMs);
    }
}
