package media;

/**
 * Told which format a media source now loads for a period of a window.
 */
public interface SourceListener {
    void onTrackData(int windowIndex, SourceId sourceId, TrackData trackData);
}
