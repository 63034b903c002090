package error;

/**
 * A speech session call that failed, with the engine's error code.
 */
public class SpeechException extends Exception {
    public final int errorCode;

    public SpeechException(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }
}
