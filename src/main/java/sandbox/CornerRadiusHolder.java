package sandbox;

import android.graphics.RectF;

/** The corner radius of a rounded shape. */
public final class CornerRadiusHolder {
    public final Corner corner;

    public CornerRadiusHolder(Corner corner) {
        this.corner = corner;
    }

    /** A radius in px, or, when relative, a fraction of the shorter side of the bounds. */
    public static final class Corner {
        public final float size;
        public final boolean relative;

        public Corner(float size, boolean relative) {
            this.size = size;
            this.relative = relative;
        }

        public float sizeFor(RectF bounds) {
            return relative ? size * Math.min(bounds.width(), bounds.height()) : size;
        }
    }
}
