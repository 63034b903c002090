package analytics;

import androidx.media3.common.PlaybackException;

/**
 * Collects the metrics of one playback: its frames and the error waiting to be reported.
 */
public final class PlaybackMetricsListener implements PlaybackAnalyticsListener {
    public PlaybackException pendingError;
    public int droppedFrames;
    public int playedFrames;

    @Override
    public void onPlayerError(Object error) {
        pendingError = (PlaybackException) error;
    }
}
