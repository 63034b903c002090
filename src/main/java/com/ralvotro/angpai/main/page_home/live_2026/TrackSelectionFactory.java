package com.ralvotro.angpai.main.page_home.live_2026;

import androidx.media3.common.u0_2;

import com.google.common.collect.q2_2;
import com.google.common.collect.r2_2;
import com.ralvotro.angpai.main.page_home.live_2026.view.ViewMarker;

import java.io.Serializable;

import u1.l_2;
import u1.m_2;

/**
 * Builds one l_2 per track group of the renderer, each sharing the same parameters, mimeType and
 * label.
 */
public final class TrackSelectionFactory implements ViewMarker, m_2 {
    public final Object parameters;
    public final Serializable mimeType;
    public final Serializable label;

    public TrackSelectionFactory(Object parameters, Serializable mimeType, Serializable label) {

        this.parameters = parameters;
        this.mimeType = mimeType;
        this.label = label;
    }

    @Override
    public r2_2 a(int rendererIndex, u0_2 trackGroups, int[] trackTypes) {
        q2_2 builder = r2_2.builder();

        // trackTypes is read by group index, so it needs at least trackGroups.a entries.
        for(int groupIndex = 0; groupIndex < trackGroups.a; ++groupIndex) {

            int trackType = trackTypes[groupIndex];

            // Fields are cast when used. They must hold a String, a String and a u1.j_2, or a
            // throws ClassCastException.
            String mimeType = (String) this.mimeType;
            String label = (String) this.label;
            u1.j_2 parameters = (u1.j_2) this.parameters;
            builder.d(new l_2(rendererIndex, trackGroups, groupIndex, parameters, (int) trackType, mimeType, label));
        }

        return builder.b();
    }
}
