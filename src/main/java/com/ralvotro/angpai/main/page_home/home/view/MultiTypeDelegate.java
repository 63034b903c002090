package com.ralvotro.angpai.main.page_home.home.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.util.AppUtils;

/**
 * Rounds the outline of a banner with the radius (in dp) that HomeAcrossbannerView.setRound gets.
 */
public final class MultiTypeDelegate extends ViewOutlineProvider {
    public final View source;
    public final int radius;

    public MultiTypeDelegate(View source, int radius) {
        this.source = source;
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AppUtils.pxFromDp(source.getContext(), radius));
    }
}
