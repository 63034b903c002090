package tracking;

import java.util.HashMap;
import java.util.UUID;

import media.SourceId;
import track.PendingFormat;

/**
 * Playback sessions of a player and the formats waiting to be reported for the video, audio and
 * text tracks.
 */
public final class SessionTracker {
    public final Sessions sessions = new Sessions();
    public PendingFormat pendingVideo;
    public PendingFormat pendingAudio;
    public PendingFormat pendingText;

    /** One session id for each media source, made when the source is first seen. */
    public static final class Sessions {
        private final HashMap<SourceId, String> ids = new HashMap<>();

        // The timeline snapshot is the one the source was seen in; the id depends on the source.
        public synchronized String getSessionId(Object timeline, SourceId source) {
            String id = ids.get(source);
            if (id == null) {
                id = UUID.randomUUID().toString();
                ids.put(source, id);
            }
            return id;
        }
    }
}
