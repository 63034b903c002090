package com.ralvotro.angpai.main.page_home.live_2026;

import com.ralvotro.angpai.main.page_home.live_2026.view.ViewMarker;

import java.io.Serializable;

/**
 * Carries the activity, the prize and the post data to the red-envelope rain view's listener.
 */
public final class TrackSelectionFactory implements ViewMarker {
    public final Object parameters;
    public final Serializable mimeType;
    public final Serializable label;

    public TrackSelectionFactory(Object parameters, Serializable mimeType, Serializable label) {

        this.parameters = parameters;
        this.mimeType = mimeType;
        this.label = label;
    }
}
