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

    public int getTopLeftRadius() {
        return (int) round.getCornerRadius(0);
    }

    public void setTopLeftRadius(int radius) {
        round.setCornerRadius(0, radius);
    }

    public int getTopRightRadius() {
        return (int) round.getCornerRadius(1);
    }

    public void setTopRightRadius(int radius) {
        round.setCornerRadius(1, radius);
    }

    public int getBottomRightRadius() {
        return (int) round.getCornerRadius(2);
    }

    public void setBottomRightRadius(int radius) {
        round.setCornerRadius(2, radius);
    }

    public int getBottomLeftRadius() {
        return (int) round.getCornerRadius(3);
    }

    public void setBottomLeftRadius(int radius) {
        round.setCornerRadius(3, radius);
    }
}
