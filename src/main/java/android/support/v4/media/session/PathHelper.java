package android.support.v4.media.session;

/**
 * Appends the pieces of a path to a builder, in order.
 */
public final class PathHelper {

    public static void append(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
