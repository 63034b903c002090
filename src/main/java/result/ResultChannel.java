package result;

/**
 * Where a bound service's answer goes; the last code sent is kept.
 */
public final class ResultChannel {
    public static int lastResult;

    public static void sendResult(int code) {
        lastResult = code;
    }
}
