/*
 * An editor-action listener that, when the keyboard's done action fires, lets the given
 * NumberEditText finish its edit and then drops focus.
 */
package com.ralvotro.angpai.tools;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    private final NumberEditText editText;

    public EditorActionListener(NumberEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 即 IME_ACTION_DONE
        if (actionId == 6) {
            this.editText.onEditDone();
            this.editText.clearFocus();
        }
        // Returning false leaves the event unconsumed, so the default handling for the action
        // still runs.
        return false;
    }
}
