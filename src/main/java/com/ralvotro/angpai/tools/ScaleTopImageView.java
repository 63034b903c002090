/*
 * Fits the image to the view's width with a pure scale matrix, which is recomputed each time the
 * frame is set.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片按宽度缩放铺满, 从顶部开始显示, 超出底部的部分裁掉。
 */
public class ScaleTopImageView extends AppCompatImageView {

    public ScaleTopImageView(Context context) {
        this(context, null);
    }

    public ScaleTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            // A view 1080 wide and an image 540 wide give a scale of 2. With no translation the
            // top-left corner stays fixed and overflow at the bottom is clipped. A drawable
            // without an intrinsic width keeps the previous matrix.
            float scale = (float) (r - l) / drawable.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
