// Stands in for com.evil.rlayout's RoundLinearLayout: a LinearLayout clipped to rounded corners, with a stroke.
package com.evil.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundHelper round = new RoundHelper(this);

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        round.drawStroke(canvas);
    }

    public void setStrokeWidth(int strokeWidth) {
        round.setStrokeWidth(strokeWidth);
    }

    public void setStrokeColor(int strokeColor) {
        round.setStrokeColor(strokeColor);
    }
}
