package mediaextract;

import androidx.media3.extractor.TrackOutput;

/**
 * The caption tracks a video stream's SEI messages are written to.
 */
public final class BannerView {
    public TrackOutput[] trackOutputs;
}
