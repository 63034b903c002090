package edittext;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

/**
 * Editable factory shared by the edit texts: when the layout's change watcher class was found,
 * the editable keeps that watcher in line with the other spans' changes.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        return watcherClass != null ? SpannableBuilder.create(watcherClass, source) : super.newEditable(source);
    }
}
