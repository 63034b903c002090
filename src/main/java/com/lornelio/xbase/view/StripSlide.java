/*
 * Draws a row of equal segments across its full size, white for the one at offset and translucent
 * white for the rest. Each setter triggers a redraw.
 */
package com.lornelio.xbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pager indicator: a strip split into icount segments, the one at offset highlighted.
 */
public class StripSlide extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * icount starts at 0, so nothing is drawn until it is set above 1.
     */
    private int icount;
    private int offset;

    public StripSlide(Context context) {
        super(context);
    }

    public StripSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcount(int icount) {
        this.icount = icount;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to show for a single page.
        if (icount <= 1) {
            return;
        }
        // Float division avoids gaps at the edges: a width of 300 with icount 4 gives segments of
        // 75 px.
        float width = (float) getWidth() / icount;
        for (int i = 0; i < icount; i++) {
            // An offset outside 0..icount-1 leaves every segment translucent.
            paint.setColor(i == offset ? Color.WHITE : 0x66FFFFFF);
            canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), paint);
        }
    }
}
