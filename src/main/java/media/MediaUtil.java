package media;

import android.os.Handler;
import android.os.Looper;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Small helpers of the media parsers.
 */
public final class MediaUtil {
    /** The tag the parsers log under. */
    public static final String label = "MediaUtil";

    /** A handler on this thread's looper, or on the main looper when this thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Inflates the rest of input into output; false when the data is not valid zlib.
     */
    public static boolean inflate(ByteCursor input, ByteCursor output, Inflater inflater) {
        if (input.remaining() <= 0) {
            return false;
        }
        if (output.data.length < input.remaining()) {
            output.data = new byte[input.remaining() * 2];
        }
        inflater.setInput(input.data, input.position, input.remaining());
        try {
            int length = 0;
            while (true) {
                length += inflater.inflate(output.data, length, output.data.length - length);
                if (inflater.finished()) {
                    output.wrap(output.data, length);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (length == output.data.length) {
                    byte[] bigger = new byte[output.data.length * 2];
                    System.arraycopy(output.data, 0, bigger, 0, length);
                    output.data = bigger;
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
