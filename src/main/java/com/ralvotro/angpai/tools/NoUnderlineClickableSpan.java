/*
 * A base for clickable text spans drawn in the link color without an underline; subclasses still
 * supply onClick.
 */
package com.ralvotro.angpai.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 无下划线可点击的span
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public final void updateDrawState(TextPaint ds) {
        // 设置文字颜色为链接色
        ds.setColor(ds.linkColor);
        // 取消下划线
        ds.setUnderlineText(false);
    }
}
