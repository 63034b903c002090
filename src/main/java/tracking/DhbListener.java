package tracking;

import androidx.media3.common.Timeline;

import media.SourceId;

/**
 * Where a playback event happened: the timeline snapshot and the media source within it.
 */
public final class DhbListener {
    public final Timeline snapshot;
    public final SourceId sourceId;

    public DhbListener(Timeline snapshot, SourceId sourceId) {
        this.snapshot = snapshot;
        this.sourceId = sourceId;
    }
}
