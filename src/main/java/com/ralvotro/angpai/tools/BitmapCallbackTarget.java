/*
 * Glide target that passes each loaded Bitmap to an OnViewChangeListener with code 100; clearing
 * does nothing.
 */
package com.ralvotro.angpai.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralvotro.angpai.base.OnAppListener;

public class BitmapCallbackTarget extends CustomTarget {

    public final OnAppListener.OnViewChangeListener listener;

    public BitmapCallbackTarget(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast requires the request to be built with asBitmap. A null listener means the
        // bitmap is dropped.
        Bitmap bitmap = (Bitmap) resource;
        if (listener != null)
            listener.onCallback(100, bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
