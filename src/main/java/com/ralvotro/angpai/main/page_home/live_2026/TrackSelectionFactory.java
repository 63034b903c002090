package com.ralvotro.angpai.main.page_home.live_2026;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ImmutableList;
import com.ralvotro.angpai.main.page_home.live_2026.view.ViewMarker;

import java.io.Serializable;

/**
 * Builds one TextTrackInfo per track group of the renderer, each sharing the same parameters, mimeType and
 * label.
 */
public final class TrackSelectionFactory implements ViewMarker, DefaultTrackSelector.TrackInfo.Factory {
    public final Object parameters;
    public final Serializable mimeType;
    public final Serializable label;

    public TrackSelectionFactory(Object parameters, Serializable mimeType, Serializable label) {

        this.parameters = parameters;
        this.mimeType = mimeType;
        this.label = label;
    }

    @Override
    public ImmutableList create(int rendererIndex, TrackGroup trackGroups, int[] trackTypes) {
        ImmutableList.Builder builder = ImmutableList.builder();

        // trackTypes is read by group index, so it needs at least trackGroups.length entries.
        for(int groupIndex = 0; groupIndex < trackGroups.length; ++groupIndex) {

            int trackType = trackTypes[groupIndex];

            // Fields are cast when used. They must hold a String, a String and a Parameters, or a
            // throws ClassCastException.
            String mimeType = (String) this.mimeType;
            String label = (String) this.label;
            DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.parameters;
            builder.add(new DefaultTrackSelector.TextTrackInfo(rendererIndex, trackGroups, groupIndex, parameters, (int) trackType, mimeType, label));
        }

        return builder.build();
    }
}
