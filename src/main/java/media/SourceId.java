package media;

import java.util.Objects;

/**
 * Identifies the media period a playback event belongs to; equal ids name the same period.
 */
public final class SourceId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public SourceId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceId && ((SourceId) o).windowSequenceNumber == windowSequenceNumber
                && Objects.equals(((SourceId) o).periodUid, periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
