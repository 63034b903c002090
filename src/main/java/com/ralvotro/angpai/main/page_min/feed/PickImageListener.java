/*
 * Permission callback that opens the gallery picker for images only, compresses the picks through
 * CompressEngineImpl and sends the chosen files to PictureResultListener, which adds them to the
 * activity's list.
 */
package com.ralvotro.angpai.main.page_min.feed;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.tools.AppEngineCallbacks;

import sandbox.SandboxFileEngine;

public final class PickImageListener implements OnAppListener.OnViewChangeListener {
    public final NewFeedbackActivity activity;

    public PickImageListener(NewFeedbackActivity newFeedbackActivity) {
        this.activity = newFeedbackActivity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        NewFeedbackActivity activity = this.activity;
        // The maximum counts the add tile as one entry. With only the tile (size 1) three pictures
        // may be picked; with two pictures plus the tile (size 3) only one may be picked. The
        // callback's arguments are not read.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(1).setMaxSelectNum(3 - (activity.images.size() - 1)).setMinSelectNum(1).setImageSpanCount(3).isDisplayCamera(false).setImageEngine(AppEngineCallbacks.getInstance()).setCompressEngine(new CompressEngineImpl()).setSandboxFileEngine(new SandboxFileEngine(4)).forResult(new PictureResultListener(activity));
    }
}
