package analytics;

/**
 * Listens to the playback events that analytics collect.
 */
public interface PlaybackAnalyticsListener {
    void onPlayerError(Object error);
}
