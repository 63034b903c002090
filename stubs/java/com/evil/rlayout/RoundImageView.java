// Stands in for com.evil.rlayout's RoundImageView: a AppCompatImageView clipped to rounded corners, with a stroke.
package com.evil.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private final RoundHelper round = new RoundHelper(this);

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        round.drawStroke(canvas);
    }

    public void setRadius(int radius) {
        round.setRadius(radius);
    }
}
