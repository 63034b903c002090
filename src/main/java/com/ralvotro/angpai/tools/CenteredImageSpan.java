/*
 * An ImageSpan whose mode, fixed at construction, chooses how the image sits vertically against
 * the surrounding text. getSize reserves line height by rewriting the font metrics it is given,
 * and draw then shifts the canvas so the drawable lands at the chosen height. In getSize, modes 0
 * and 3 center the image a quarter of the font height above the baseline, and mode 2 centers it on
 * the middle of ascent and descent. Mode 1 keeps the superclass size and only changes where the
 * image is drawn.
 */
package com.ralvotro.angpai.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    /**
     * The Bitmap constructor sets 0, the resource constructor sets 3, and the Drawable constructor
     * takes any value; values outside 0 to 3 fall to the default branches in both methods.
     */
    public final int mode;

    public CenteredImageSpan(Context context, int i) {
        super(context, i);
        mode = 3;
    }

    public CenteredImageSpan(Drawable drawable, int i5) {
        super(drawable);
        mode = i5;
    }

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
        mode = 0;
    }

    /**
     * Metrics change only when fm is non-null, and every explicit mode returns the right edge of
     * the drawable's bounds as the width.
     */
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fm) {
        switch (mode) {
            case 0: {
                Drawable d = getDrawable();
                Rect rect = d.getBounds();
                if (fm != null) {
                    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                    // 计算没有被放大的文本高度
                    int fontHeight = fmPaint.bottom - fmPaint.top;
                    // 计算有放大的图片高度
                    int drHeight = rect.bottom - rect.top;
                    // 计算文本中心线到BaseLine的距离
                    int centerToBaseLineDistance = fontHeight / 4;
                    // 计算图片中心线到BaseLine的距离
                    int imgCenterToBaseLineDistance = drHeight / 2;
                    // 调整图片的上下边界
                    int ascent = -(centerToBaseLineDistance + imgCenterToBaseLineDistance);
                    // Example: fontHeight 40 and a drawable 60 high give 10 and 30, so ascent is
                    // -40 and descent is 20; the image runs from 40 above the baseline to 20 below
                    // it, with its center 10 above.
                    int descent = imgCenterToBaseLineDistance - centerToBaseLineDistance;
                    fm.ascent = ascent;
                    fm.bottom = descent;
                    fm.descent = descent;
                    fm.top = ascent;
                }
                return rect.right;
            }

            case 2: {
                Drawable d = getDrawable();
                Rect rect = d.getBounds();
                if (fm != null) {
                    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                    // fmPaint其实就是描述了一个baseLine，ascent和descent也是相对于baseLine的，所以可以算出fmPaint中线的位置是(descent -
                    // ascent) / 2 + ascent
                    int fontCenter = (fmPaint.descent - fmPaint.ascent) / 2 + fmPaint.ascent;
                    // 同样的计算出图片的上下坐标
                    int drHeight = rect.bottom - rect.top;
                    // Example: ascent -30 and descent 10 put the text middle at 40 / 2 - 30 = -10;
                    // a drawable 40 high then gets ascent -30 and descent 10.
                    fm.ascent = fontCenter - drHeight / 2;
                    fm.descent = fontCenter + drHeight / 2;
                    // 然后图片的总体高度就是top=ascent，bottom=descent
                    fm.top = fm.ascent;
                    fm.bottom = fm.descent;
                }
                return rect.right;
            }

            case 3: {
                Drawable d = getDrawable();
                Rect rect = d.getBounds();
                if (fm != null) {
                    // 与模式0相同的方式计算图片的上下边界
                    Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                    int fontHeight = fmPaint.bottom - fmPaint.top;
                    int drHeight = rect.bottom - rect.top;
                    int centerToBaseLineDistance = fontHeight / 4;
                    int imgCenterToBaseLineDistance = drHeight / 2;
                    int ascent = -(centerToBaseLineDistance + imgCenterToBaseLineDistance);
                    // Same formula as mode 0, so modes 0 and 3 report identical metrics.
                    int bottom = imgCenterToBaseLineDistance - centerToBaseLineDistance;
                    fm.ascent = ascent;
                    fm.top = ascent;
                    fm.bottom = bottom;
                    fm.descent = bottom;
                }
                return rect.right;
            }

            default:
                return super.getSize(paint, charSequence, i, i2, fm);
        }
    }

    /**
     * Following ImageSpan.draw, f is the x offset, i5 the line top, i3 the baseline and i4 the
     * line bottom; each branch wraps its translation in save and restore so that later drawing on
     * the shared canvas is not shifted.
     */
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i5, int i3, int i4, Paint paint) {
        switch (mode) {
            case 0: {
                Drawable d = getDrawable();
                canvas.save();
                // The y offset comes from g_2.g, given the line height (i4 minus i5), the
                // drawable's bottom edge, 2 and the line top; mode 3 reaches the same code through
                // the default branch.
                canvas.translate(f, android.support.v4.media.session.g_2.g(i4 - i5, d.getBounds().bottom, 2, i5));
                d.draw(canvas);
                canvas.restore();
                return;
            }

            case 1: {
                Drawable drawable = getDrawable();
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Example: baseline 100, ascent -30 and descent 10 give (10 + 200 - 30) / 2 = 90,
                // the text middle; a drawable 40 high is shifted to 70, so it spans 70 to 110 with
                // its center at 90.
                int transY = (fontMetricsInt.descent + i3 + i3 + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
                canvas.save();
                canvas.translate(f, transY);
                drawable.draw(canvas);
                canvas.restore();
                return;
            }

            case 2: {
                Drawable d = getDrawable();
                canvas.save();
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Placement is the same as mode 1; mode 2 differs only in getSize, where it also
                // reserves the matching line height.
                int transY = (fontMetricsInt.descent + i3 + i3 + fontMetricsInt.ascent) / 2 - d.getBounds().bottom / 2;
                canvas.translate(f, transY);
                d.draw(canvas);
                canvas.restore();
                return;
            }

            // Mode 3 and any unknown mode land here and draw exactly as mode 0 does.
            default: {
                Drawable d = getDrawable();
                canvas.save();
                canvas.translate(f, android.support.v4.media.session.g_2.g(i4 - i5, d.getBounds().bottom, 2, i5));
                d.draw(canvas);
                canvas.restore();
            }
        }
    }
}
