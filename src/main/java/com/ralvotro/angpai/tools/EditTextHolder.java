/*
 * Wraps a single EditText reference fixed at construction.
 */
package com.ralvotro.angpai.tools;

import android.widget.EditText;

public final class EditTextHolder {
    public final EditText editText;

    public EditTextHolder(EditText editText) { this.editText = editText; }

}
