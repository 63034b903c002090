package analytics;

/**
 * When a playback event happened: the real time and the playback position then (ms).
 */
public final class PlaybackEventTime {
    public final long realtimeMs;
    public final long positionMs;

    public PlaybackEventTime(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
