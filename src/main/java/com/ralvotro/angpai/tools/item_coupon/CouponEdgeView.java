/*
 * Draws a column of filled half-circles along the view's left edge, forming a toothed coupon edge.
 * Radius and gap start at 6dp and 3dp, converted to pixels with the display metrics. The dp
 * setters convert new values and invalidate. setGearColor keeps the paint's fill colour in step
 * with gearColor.
 */
package com.ralvotro.angpai.tools.item_coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CouponEdgeView extends View {

    public final Paint paint;
    public final Path  path;

    public float radius;
    public float gap;
    public  int   gearColor= Color.parseColor("#f5f5f5");

    public CouponEdgeView(Context c) { this(c, null); }

    public CouponEdgeView(Context c, AttributeSet a) { this(c, a, 0); }

    public CouponEdgeView(Context c, AttributeSet a, int defStyleAttr) {
        super(c,a,defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.path = new Path();

        this.radius = dpToPx(6f);
        this.gap    = dpToPx(3f);

        this.paint.setColor(this.gearColor);
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        
        final int width  = getWidth();
        final int height = getHeight();

        // Nothing is drawn before layout gives the view a size, or when the radius is not
        // positive.
        if (width <= 0 || height <= 0 || radius  <= 0) return;

        this.path.reset();

        final float stepSize = radius * 2f + gap;

        if ( stepSize <= 0 ) return;
        
        final float contentHeight = height;
        // Teeth are centred vertically. For example, with height 100px, radius 6px and gap 3px:
        // stepSize is 15, units is 6, the used height is 6*15-3 = 87 and offsetY is 6.5.
        final int   units  =(int) (contentHeight / stepSize);

        if ( units <= 0 ) return;
        
        final float actualContentHeight = units * stepSize - gap;
        final float offsetY             = ( contentHeight - actualContentHeight ) / 2f ;
        
        path.moveTo(0, offsetY);

        // Each arc's bounding box runs from -radius to radius, so a 180° sweep starting at 270°
        // traces the right half of a circle, from its top to its bottom at x = 0. The line then
        // skips the gap to the next tooth's top, except after the last tooth.
        for ( int i = 0; i < units; i++) {
            final float yBase     = offsetY + i * stepSize;
            final float yBisector = yBase   + radius * 2f;
            this.path.arcTo(
                    -this.radius,
                        yBase,
                         this.radius,
                            yBisector,
                            270f,
                            180f,
                            false
            );

            if (i < units - 1) {
                this.path.lineTo(0, yBisector + gap);
            }
        }
        // Returning along x = 0 closes the teeth and the straight edge into one shape, which is
        // then filled.
        path.lineTo(0, offsetY);
        path.close();
        canvas.drawPath(this.path, this.paint);
    }
    /**
     * 要设置齿列的半径（dp）
     * @param dp 半径（dp）
     */
    public void setRadiusDp(float dp) { this.radius = dpToPx(dp);invalidate(); }

    /**
     * 要设置齿列的间隙 dp
     * @param dp 间隙（dp）
     */
    public void setGapDp(float dp) { this.gap = dpToPx(dp); invalidate(); }
    
    public void setGearColor(int color ) {
        this.gearColor = color;
        this.paint.setColor(color);
        invalidate();
    }
}
