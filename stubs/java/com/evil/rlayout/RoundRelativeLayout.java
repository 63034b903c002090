// Stands in for com.evil.rlayout's RoundRelativeLayout: a RelativeLayout clipped to rounded corners, with a stroke.
package com.evil.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private final RoundHelper round = new RoundHelper(this);

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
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
