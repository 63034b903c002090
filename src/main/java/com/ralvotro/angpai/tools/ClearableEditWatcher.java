/*
 * Shows a clear button only while the EditText both has focus and holds text, and empties the
 * field when the button is clicked. One object serves as text watcher, focus listener and click
 * listener, so editText and clearButton must be assigned before any callback fires. INVISIBLE is
 * used rather than GONE, so the button keeps its space and the layout does not shift.
 */
package com.ralvotro.angpai.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class ClearableEditWatcher implements TextWatcher,
        View.OnFocusChangeListener, View.OnClickListener {

    public EditText editText;
    public View clearButton;

    @Override
    public void afterTextChanged(Editable s) {
        boolean isEmpty = TextUtils.isEmpty(s.toString());
        // Focus is checked as well, so text set into an unfocused field keeps the button hidden.
        if (!isEmpty && editText.isFocused()) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // If this watcher is attached to the field, clearing triggers afterTextChanged, which then
        // hides the button.
        editText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Visibility follows whether text is present and the field has focus.
        boolean isEmpty = TextUtils.isEmpty(editText.getText().toString());
        if (isEmpty || !hasFocus) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
