package trackselect;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * The track selection parameters image tracks are judged with.
 */
public final class ImageLoader {
    public final DefaultTrackSelector.Parameters parameters;

    public ImageLoader(DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
    }
}
