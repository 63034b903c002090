package geometry;

/**
 * Plane geometry helpers.
 */
public final class GeometryUtils {

    /** The distance from a point to the farthest corner of the rectangle (0, 0, width, height). */
    public static float farthestCornerDistance(float x, float y, float width, float height) {
        double topLeft = Math.hypot(x, y);
        double topRight = Math.hypot(width - x, y);
        double bottomRight = Math.hypot(width - x, height - y);
        double bottomLeft = Math.hypot(x, height - y);
        return (float) Math.max(Math.max(topLeft, topRight), Math.max(bottomRight, bottomLeft));
    }
}
