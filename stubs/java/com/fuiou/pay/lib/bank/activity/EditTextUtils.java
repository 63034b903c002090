// Stands in for the Fuiou pay SDK's EditTextUtils: the trimmed text of an input field.
package com.fuiou.pay.lib.bank.activity;

import android.widget.EditText;

public final class EditTextUtils {
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
