/*
 * Sizes an image to the width it is offered and a height scaled by the picture's aspect ratio.
 */
package com.lornelio.xbase.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fills its width and takes the height the picture's ratio gives.
 */
public class EjImageView extends AppCompatImageView {

    public EjImageView(Context context) {
        super(context);
    }

    public EjImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no picture or no intrinsic width (a color drawable reports -1), normal measuring
        // applies, which also keeps the division below from hitting zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math: width 1080 with a 400 by 300 picture gives 1080 * 300 / 400 = 810. The
        // height spec is ignored.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
