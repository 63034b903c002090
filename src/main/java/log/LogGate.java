package log;

/**
 * Marks in the trace log each entry into the speech engine.
 */
public final class LogGate {

    public static void mark() {
        Logger.trace("enter " + new Throwable().getStackTrace()[1].getMethodName());
    }
}
