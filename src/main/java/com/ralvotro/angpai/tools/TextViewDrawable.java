/*
 * After each layout, resizes the compound drawables so that each one is exactly one text line high
 * and keeps its aspect ratio.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左右上下图标按文字行高等比缩放的 TextView。
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int size = getLineHeight();
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean resized = false;
        for (Drawable drawable : drawables) {
            if (drawable != null && drawable.getIntrinsicHeight() > 0 && drawable.getBounds().height() != size) {
                // The math is integer: a 48×32 icon with a line height of 40 gets a width of 48 ×
                // 40 / 32 = 60. Drawables without a positive intrinsic height are skipped.
                int width = drawable.getIntrinsicWidth() * size / drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, width, size);
                resized = true;
            }
        }
        // Setting the drawables again can cause another layout. The height check above then finds
        // nothing to change, so it stops there.
        if (resized) {
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
