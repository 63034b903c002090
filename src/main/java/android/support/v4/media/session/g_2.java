package android.support.v4.media.session;

import android.util.Log;

import java.util.Iterator;

/**
 * String and arithmetic helpers shared by the app's classes.
 */
public class g_2 {

    /** Thrown for an entry of a list that must stay empty; the entry is named in the message. */
    public static RuntimeException i(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected entry: " + iterator.next());
    }

    /** prefix + value, e.g. "0" and 5 give "05". */
    public static String l(long value, String prefix) {
        return prefix + value;
    }

    /** Centres a span of the given height in a line: (lineHeight - height) / divisor + top. */
    public static int g(int lineHeight, int height, int divisor, int top) {
        return (lineHeight - height) / divisor + top;
    }

    public static String v(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    /** Logs message + value as a warning under tag. */
    public static void C(Object value, String message, String tag) {
        Log.w(tag, message + value);
    }

    /** A builder holding prefix + value + suffix, for the caller to append to. */
    public static StringBuilder w(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
