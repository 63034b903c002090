/*
 * Sets a numeric input type with a decimal point in the two-argument constructor, which the
 * one-argument constructor also reaches.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 只能输入数字(可带小数点)的输入框。
 */
public class NumberEditText extends AppCompatEditText {

    public NumberEditText(Context context) {
        this(context, null);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No signed flag is set, so a minus sign is not accepted; the decimal flag allows a single
        // point.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    // Ends the typing: the soft keyboard closes.
    public void onEditDone() {
        // Focus and text are left as they are.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
