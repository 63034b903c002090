/*
 * Edit field that moves every selection, whether from a tap or a drag handle, back to the end of
 * its text.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 光标总在文字末尾的输入框。
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // getText is still null while the super constructor sets the first selection.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // For the text "abc" tapped at 1, the selection is set to 3. setSelection calls this
            // method again, but the check then fails, so it does not loop.
            setSelection(getText().length());
        }
    }
}
