/*
 * An input filter that rebuilds the text as it would read after an edit and refuses the edit when
 * the result breaks the decimal format.
 */
package com.ralvotro.angpai.tools;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 限制第一位不为“.”
        // 限制小数点的个数最多为1
        // 限制小数点后位数最多为1
        // dest 是已输入的内容，source 是即将插入的内容

        // 拼接出插入后的完整文本
        String string = (dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length()));
        // Returning an empty string drops the inserted characters, while the null at the end
        // accepts them unchanged.
        if (string.startsWith(".")) {
            return "";
        }
        int index = string.indexOf(".");
        int length = string.length() - index - 1;
        // Example: "12.5" with a typed "3" gives "12.53", where index is 2 and length is 2, so the
        // edit is refused.
        if (index != -1 && length > 1) {
            return "";
        }
        if (string.indexOf(".") != string.lastIndexOf(".")) {
            return "";
        }
        return null;
    }
}
