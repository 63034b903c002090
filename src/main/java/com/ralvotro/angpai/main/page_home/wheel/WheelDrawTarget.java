/*
 * A Glide target that builds a WheelFrame from a loaded bitmap and hands it to the activity's
 * surface view. The activity comes from the DrawSubmitCallback passed in. awardNum is read when
 * the bitmap arrives, so the frame uses the value current at that moment.
 */
package com.ralvotro.angpai.main.page_home.wheel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvotro.angpai.main.page_home.wheel.view.WheelFrame;

public final class WheelDrawTarget extends CustomTarget<Bitmap> {
    public final DrawSubmitCallback submitCallback;

    public WheelDrawTarget(DrawSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition transition) {
        WheelActivity activity = submitCallback.activity;
        WheelFrame frame = new WheelFrame();
        // Type 2, 4 turns and speed 130 are fixed, so only awardNum and the bitmap vary between
        // draws.
        frame.type = 2;
        frame.awardNum = activity.awardNum;
        frame.turns = 4;
        frame.speed = 130;
        frame.bitmap = bitmap;
        activity.surfView.setConfig(frame);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
