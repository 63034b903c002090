/*
 * Records one track of a group for a renderer: its format, its pixel count, and whether the
 * renderer may be given it. A track beyond the renderer's capabilities still counts when the
 * parameters allow exceeding them.
 */
package trackselect;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.RendererCapabilities;

/**
 * One image track a renderer may be given, with how well it can play it.
 */
public final class SelectableTrack {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final boolean isWithinRendererCapabilities;
    public final int pixelCount;

    public SelectableTrack(int rendererIndex, TrackGroup trackGroup, int trackIndex, ImageLoader params,
                           int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.format = trackGroup.getFormat(trackIndex);
        // Keeps only the format-support bits of the packed capabilities value.
        int support = RendererCapabilities.getFormatSupport(formatSupport);
        this.isWithinRendererCapabilities = support == C.FORMAT_HANDLED
                || (params.parameters.exceedRendererCapabilitiesIfNecessary
                && support == C.FORMAT_EXCEEDS_CAPABILITIES);
        // The pixel count is width times height, so a 1280x720 track has 921600.
        this.pixelCount = format.width * format.height;
    }
}
