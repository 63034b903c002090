// Stands in for com.evil.rlayout's RoundTextView: a TextView clipped to rounded corners, with a stroke.
package com.evil.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundHelper round = new RoundHelper(this);

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        round.drawStroke(canvas);
    }

    public void setRadius(float radius) {
        round.setRadius(radius);
    }

    public void setStrokeColor(int strokeColor) {
        round.setStrokeColor(strokeColor);
    }
}
