package media;

import androidx.media3.common.Format;

/**
 * The format of the data a source loads and the kind of track it is for (0 unknown or video, 1
 * audio, 2 video, 3 text).
 */
public final class TrackData {
    public final int trackType;
    public final Format format;

    public TrackData(int trackType, Format format) {
        this.trackType = trackType;
        this.format = format;
    }
}
