package trackselect;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

/**
 * Makes the tracks of a group a renderer may be given.
 */
public interface SelectableTrackFactory {
    ImmutableList createTracks(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
