package shape;

import android.graphics.RectF;

import sandbox.CornerRadiusHolder;

/** A rectangle with rounded corners inside bounds; without cornerHolder it has no outline. */
public final class RoundRectShape {
    public CornerRadiusHolder cornerHolder;
    public final RectF bounds = new RectF();
}
