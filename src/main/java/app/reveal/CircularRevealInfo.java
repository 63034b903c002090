package app.reveal;

/**
 * Centre and radius of a circular reveal; a radius of Float.MAX_VALUE means fully revealed.
 */
public final class CircularRevealInfo {
    public float centerX;
    public float centerY;
    public float radius;

    public CircularRevealInfo() {
    }

    public CircularRevealInfo(CircularRevealInfo other) {
        centerX = other.centerX;
        centerY = other.centerY;
        radius = other.radius;
    }
}
