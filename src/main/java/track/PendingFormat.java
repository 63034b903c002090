package track;

import androidx.media3.common.Format;

/**
 * A format change waiting to be reported, with why it changed and the session it belongs to.
 */
public final class PendingFormat {
    public final Format format;
    public final int reason;
    public final String sessionId;
    public final boolean reported;

    public PendingFormat(Format format, int reason, String sessionId, boolean reported) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
        this.reported = reported;
    }
}
