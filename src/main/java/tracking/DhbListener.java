package tracking;

import androidx.media3.common.t0_2;

import media.SourceId;

/**
 * Where a playback event happened: the timeline snapshot and the media source within it.
 */
public final class DhbListener {
    public final t0_2 snapshot;
    public final SourceId sourceId;

    public DhbListener(t0_2 snapshot, SourceId sourceId) {
        this.snapshot = snapshot;
        this.sourceId = sourceId;
    }
}
