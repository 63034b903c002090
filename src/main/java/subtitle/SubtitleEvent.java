package subtitle;

import java.util.List;

/**
 * Cues that show together, from a start time for a duration (microseconds).
 */
public final class SubtitleEvent {
    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public SubtitleEvent(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
